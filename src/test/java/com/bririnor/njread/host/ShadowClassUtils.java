/*
 * Lists the class names that sit directly inside one package. It asks the test class loader for
 * every class-path root holding that package's folder, then reads jar entries or folder files,
 * depending on the root's URL protocol. Subpackages are left out.
 */
package com.bririnor.njread.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Robolectric runs the app from class folders and jars, with no dex for ARouter to scan: this lists
 * the classes of a package from the class path, as ARouter's dex scan does on a device.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // A set, so a class found under two roots is named once.
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // Each root holding the folder gives one URL; if there are none, the result is empty.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Searching for a slash after the prefix rejects nested entries: for dir
                        // "a/b", "a/b/C.class" is kept and "a/b/c/D.class" is not.
                        if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                            // Cutting 6 characters drops ".class".
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            } else {
                File[] files;
                try {
                    files = new File(root.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // listFiles gives null when the path cannot be listed, so that root adds nothing.
                for (File f : files == null ? new File[0] : files) {
                    // Subfolders are not entered, so nested packages stay out here too.
                    if (f.getName().endsWith(".class")) {
                        names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
