/*
 * Builds an in-memory Gradle project tree with ProjectBuilder, lets BuildScript configure the
 * localexec plugin project, prints what that configuration produced, then runs the jar task's
 * actions directly to write the plugin archive. Everything printed or executed depends on
 * configure having run first, since tasks, plugins and dependencies come from the root
 * build.gradle and BuildScript. The optional first argument names the checkout root and defaults
 * to the working directory.
 */
import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ProjectDependency;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.bundling.Jar;
import org.gradle.api.tasks.testing.Test;
import org.gradle.testfixtures.ProjectBuilder;

public class PluginBuild {

    public static void main(String[] args) {
        // Made absolute because configure derives the Gradle user home and both subproject
        // directories from this path.
        Project plugin = configure(new File(args.length > 0 ? args[0] : ".").getAbsoluteFile());
        Jar jar = (Jar)plugin.getTasks().getByName("jar");
        System.out.println("Project " + plugin.getPath() + " in " + plugin.getProjectDir());
        System.out.println("jar manifest: " + new LinkedHashMap<>(jar.getManifest().getEffectiveManifest().getAttributes()));
        System.out.println("idea plugin applied: " + plugin.getPlugins().hasPlugin("idea"));
        System.out.println("groovy plugin applied: " + plugin.getPlugins().hasPlugin("groovy"));
        JavaPluginExtension java = plugin.getExtensions().getByType(JavaPluginExtension.class);
        System.out.println("Java source/target compatibility: " + java.getSourceCompatibility() + "/" + java.getTargetCompatibility());
        for (String configuration : new String[]{"implementation", "testImplementation"}) {
            for (Dependency dependency : plugin.getConfigurations().getByName(configuration).getDependencies()) {
                // Project dependencies print by path, for example project(:core); external ones
                // print as group:name:version, with any missing part shown as null.
                System.out.println(configuration + " " + (dependency instanceof ProjectDependency
                        ? "project(" + ((ProjectDependency)dependency).getDependencyProject().getPath() + ")"
                        : dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion()));
            }
        }
        for (Test test : plugin.getTasks().withType(Test.class)) {
            System.out.println("Test task " + test.getName() + " uses " + test.getTestFramework().getClass().getSimpleName());
        }
        // The actions run below bypass Gradle's task execution, so the directory the archive goes
        // into is created here first.
        jar.getDestinationDirectory().get().getAsFile().mkdirs();
        // Executes the jar's actions in order without running its dependent tasks or up-to-date
        // checks, so whatever the jar packs must already exist.
        for (Action<? super Task> action : jar.getActions()) {
            action.execute(jar);
        }
        System.out.println("plugin jar: " + jar.getArchiveFile().get().getAsFile());
        // Gradle's worker threads are no daemons; its launcher ends the process itself, and so does this.
        System.exit(0);
    }

    // Does the host's part, as Gradle's settings and script runner would: makes the root, :core and
    // the plugin project, applies the root's build.gradle, then runs BuildScript on the plugin project.
    public static Project configure(File rootDir) {
        // Pointing the Gradle user home under build keeps ProjectBuilder's caches inside the
        // checkout.
        Project root = ProjectBuilder.builder().withProjectDir(rootDir)
                .withGradleUserHomeDir(new File(rootDir, "build/gradle-user-home")).build();
        // :core is registered before build.gradle is applied so that the plugin's project
        // dependency on it can resolve.
        ProjectBuilder.builder().withName("core").withParent(root).withProjectDir(new File(rootDir, "core")).build();
        Project plugin = ProjectBuilder.builder().withName("localexec").withParent(root)
                .withProjectDir(new File(rootDir, "plugins/localexec")).build();
        // The root script runs before BuildScript because the plugin build reads root properties
        // such as groovyVersion and spockVersion.
        root.apply(Collections.singletonMap("from", "build.gradle"));
        BuildScript script = new BuildScript();
        // init must precede run; it hands the script the plugin project and that project's service
        // registry.
        script.init(plugin, ((ProjectInternal)plugin).getServices());
        script.run();
        return plugin;
    }
}
