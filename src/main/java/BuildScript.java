/*
 * Configures a Gradle build for a plugin jar. run() stores the plugin class name, display name and
 * description as ext properties, sets up the jar manifest through ManifestClosure, applies the
 * idea and groovy plugins and a shared java-version script, declares dependencies through
 * DependenciesClosure, and configures Test tasks through TestTaskClosure. Each dynamic call goes
 * through slot i of a lazily built call-site array, whose name is names[i] in
 * $createCallSiteArray_1. ManifestAttributesClosure reads the three ext properties back by name,
 * so they are assigned first.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.api.tasks.testing.Test;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "a695ec8bc08ff520ce1cc6dd694938ff";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public BuildScript() {
        super();
    }

    public Object run() {
        try {
            CallSite[] sites = $getCallSiteArray();
            // sites[0] reads the project's ext object, and setProperty assigns the value to its
            // pluginClassNames property; the next two lines do the same for pluginName and
            // pluginDescription.
            ScriptBytecodeAdapter.setProperty("com.dtolabs.rundeck.plugin.localexec.LocalExecNodeStepPlugin", null, sites[0].callGroovyObjectGetProperty(this), "pluginClassNames");
            ScriptBytecodeAdapter.setProperty("Local Command Step", null, sites[1].callGroovyObjectGetProperty(this), "pluginName");
            ScriptBytecodeAdapter.setProperty("Run a command locally on the server", null, sites[2].callGroovyObjectGetProperty(this), "pluginDescription");
            sites[3].callCurrent(this, new ManifestClosure(this, this));
            sites[4].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "idea"}));
            sites[5].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"plugin", "groovy"}));
            sites[6].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"from", "../../gradle/java-version.gradle"}));
            // The groovy plugin applied above supplies the implementation and testImplementation
            // configurations this closure uses, so it must stay after line 44.
            sites[7].callCurrent(this, new DependenciesClosure(this, this));
            // Calls tasks.withType(Test, closure) so every Test task gets the closure's settings,
            // and returns that call's result as the script's result.
            return sites[8].call(sites[9].callGroovyObjectGetProperty(this), Test.class, new TestTaskClosure(this, this));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets its own metaclass, while this exact class caches its ClassInfo in a
        // static field on first use.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "ext";
        names[1] = "ext";
        names[2] = "ext";
        names[3] = "jar";
        names[4] = "apply";
        names[5] = "apply";
        names[6] = "apply";
        names[7] = "dependencies";
        names[8] = "withType";
        names[9] = "tasks";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size must cover the highest slot used, sites[9] for tasks.
        String[] names = new String[10];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The soft reference can be cleared under memory pressure, in which case the array is
        // rebuilt and instrumented again.
        if ($callSiteArray == null || (array = (CallSiteArray)$callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(array);
        }

        return array.array;
    }

    // Lets Gradle instrument the call sites before they are used.
    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
