/*
 * Hot-fix loading done by reflection on the app's class loader. loadFixDex gathers the patch files
 * and asks one DexClassLoader per patch to build its dex elements. combine puts those elements in
 * front, and the merged array is written back once at the end. findField, getField and setField
 * reach private fields by walking each object's class hierarchy. Any reflective failure is caught
 * and printed, and because setField is the only write, the app loader is then left as it was.
 */
package com.minodex.utils;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.DexClassLoader;

/**
 * Hot-fix loader: patch files (.dex, .jar, .apk, .zip) in the app's private "patch" directory are
 * put in front of the app's own dex elements, so their classes replace the shipped ones. With no
 * patch present nothing is done.
 */
public final class FixDexUtils {

    /**
     * Name passed to Context.getDir, which returns the private directory and creates it if it does
     * not exist yet.
     */
    private static final String PATCH_DIR = "patch";

    private FixDexUtils() {
    }

    public static void loadFixDex(Context context) {
        File patchDir = context.getDir(PATCH_DIR, Context.MODE_PRIVATE);
        List<File> patches = new ArrayList<>();
        File[] files = patchDir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // Only regular files count, so the opt sub-directory made below is never taken as
                // a patch.
                if (file.isFile() && (name.endsWith(".dex") || name.endsWith(".jar") || name.endsWith(".apk") || name.endsWith(".zip"))) {
                    patches.add(file);
                }
            }
        }
        if (patches.isEmpty()) {
            return;
        }
        File optDir = new File(patchDir, "opt");
        optDir.mkdirs();
        try {
            ClassLoader appLoader = context.getClassLoader();
            Object appPathList = getField(appLoader, "pathList");
            Object elements = getField(appPathList, "dexElements");
            for (File patch : patches) {
                DexClassLoader patchLoader = new DexClassLoader(patch.getAbsolutePath(), optDir.getAbsolutePath(), null, appLoader);
                Object patchElements = getField(getField(patchLoader, "pathList"), "dexElements");
                // Each patch goes in front of what is already there, so patches listed as A then B
                // give the order B, A, app. Class lookup scans the elements in order, so B's
                // classes win; listFiles gives no fixed order.
                elements = combine(patchElements, elements);
            }
            setField(appPathList, "dexElements", elements);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The patch's elements first, then the app's.
     */
    private static Object combine(Object first, Object second) {
        // The component type comes from first; lengths 2 and 5 give a new array of 7 with first's
        // entries at indexes 0 and 1.
        int firstLength = Array.getLength(first);
        int secondLength = Array.getLength(second);
        Object result = Array.newInstance(first.getClass().getComponentType(), firstLength + secondLength);
        System.arraycopy(first, 0, result, 0, firstLength);
        System.arraycopy(second, 0, result, firstLength, secondLength);
        return result;
    }

    private static Field findField(Object obj, String name) throws NoSuchFieldException {
        // Starts at the runtime class and climbs, because pathList is declared in
        // BaseDexClassLoader, a superclass of the loader classes used here.
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object getField(Object obj, String name) throws Exception {
        return findField(obj, name).get(obj);
    }

    private static void setField(Object obj, String name, Object value) throws Exception {
        findField(obj, name).set(obj, value);
    }
}
