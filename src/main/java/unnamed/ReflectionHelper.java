/*
 * Puts a downloaded jar on the application class path at runtime, so that classes in it can then
 * be loaded by name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InaccessibleObjectException;
import java.lang.reflect.Method;

public class ReflectionHelper {
    /**
     * Appends the jar to the application class loader's path. Needs java.base/jdk.internal.loader
     * opened to this code (Add-Opens in the jar's manifest).
     */
    public static void addFileToClassLoader(File file) throws IOException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        try {
            // The method is looked up on the loader's runtime class, since it is not declared on
            // ClassLoader. If it is missing, NoSuchMethodException ends as an IOException.
            Method append = loader.getClass().getDeclaredMethod("appendToClassPathForInstrumentation", String.class);
            // Throws InaccessibleObjectException when the package is not opened to this code,
            // which is why that exception is caught together with the reflective ones.
            append.setAccessible(true);
            append.invoke(loader, file.getAbsolutePath());
        } catch (ReflectiveOperationException | InaccessibleObjectException e) {
            throw new IOException(e);
        }
    }
}
