/*
 * Checks the configured plugin project: its manifest attributes, applied plugins and Java level,
 * declared dependencies, and test framework. Each test reads a project built by
 * PluginBuild.configure, and expected values come from project properties where the build defines
 * them, so only the Java level and the cglib version are fixed here.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ProjectDependency;
import org.gradle.api.internal.tasks.testing.junitplatform.JUnitPlatformTestFramework;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.bundling.Jar;
import org.junit.jupiter.api.Test;

// Runs BuildScript through PluginBuild on the checkout's own build.gradle and java-version.gradle.
class PluginBuildTest {

    /**
     * JUnit Jupiter's default per-method lifecycle creates a new instance for every test, so each
     * test gets a freshly configured project and the laterTest task added below cannot leak into
     * others.
     */
    private final Project plugin = PluginBuild.configure(new File(".").getAbsoluteFile());

    @Test
    void manifestCarriesTheThreePluginAttributes() {
        Map<String, Object> attributes = ((Jar)plugin.getTasks().getByName("jar")).getManifest().getEffectiveManifest().getAttributes();
        Map<String, Object> byEnding = new HashMap<>();
        // Keys are matched by the text after their first hyphen, e.g. X-Plugin-Name becomes
        // Plugin-Name; a key with no hyphen gives indexOf -1, plus one is 0, so the whole key is
        // kept.
        attributes.forEach((key, value) -> byEnding.put(key.substring(key.indexOf('-') + 1), value));
        assertEquals(plugin.property("pluginClassNames"), byEnding.get("Plugin-Classnames"));
        assertEquals(plugin.property("pluginName"), byEnding.get("Plugin-Name"));
        assertEquals(plugin.property("pluginDescription"), byEnding.get("Plugin-Description"));
    }

    @Test
    void appliesIdeaGroovyAndTheSharedJavaVersion() {
        assertTrue(plugin.getPlugins().hasPlugin("idea"));
        assertTrue(plugin.getPlugins().hasPlugin("groovy"));
        JavaPluginExtension java = plugin.getExtensions().getByType(JavaPluginExtension.class);
        assertEquals(JavaVersion.VERSION_1_8, java.getSourceCompatibility());
        assertEquals(JavaVersion.VERSION_1_8, java.getTargetCompatibility());
    }

    @Test
    void declaresCoreAndTheTestLibrariesAtTheRootsVersions() {
        // Only the first implementation dependency is checked and then cast, so :core must be
        // declared first; an external dependency in that place fails with ClassCastException.
        Dependency core = plugin.getConfigurations().getByName("implementation").getDependencies().iterator().next();
        assertEquals(":core", ((ProjectDependency)core).getDependencyProject().getPath());
        Map<String, String> versions = new HashMap<>();
        for (Dependency dependency : plugin.getConfigurations().getByName("testImplementation").getDependencies()) {
            versions.put(dependency.getGroup() + ":" + dependency.getName(), dependency.getVersion());
        }
        Project root = plugin.getRootProject();
        // Whole-map equality also rejects extra or missing test libraries; entries with the same
        // group and name would collapse into one key.
        assertEquals(Map.of("org.codehaus.groovy:groovy-all", root.property("groovyVersion"),
                "org.spockframework:spock-core", root.property("spockVersion"),
                "cglib:cglib-nodep", "2.2.2"), versions);
    }

    @Test
    void everyTestTaskUsesTheJUnitPlatformEvenWhenRegisteredLater() {
        org.gradle.api.tasks.testing.Test test = (org.gradle.api.tasks.testing.Test)plugin.getTasks().getByName("test");
        // Created after configuration finished, so passing shows the JUnit Platform setting
        // reaches Test tasks added later, not only those present during configure.
        org.gradle.api.tasks.testing.Test later = plugin.getTasks().create("laterTest", org.gradle.api.tasks.testing.Test.class);
        assertInstanceOf(JUnitPlatformTestFramework.class, test.getTestFramework());
        assertInstanceOf(JUnitPlatformTestFramework.class, later.getTestFramework());
    }
}
