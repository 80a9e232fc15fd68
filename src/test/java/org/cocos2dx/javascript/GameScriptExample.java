/*
 * Runs as a test, by hand, to play the script's part. It streams every log line to standard output
 * and launches the app. It then reads the calls file line by line, skipping blank lines and lines
 * starting with "#", and echoes each line with "> ". Each call is invoked by reflection; a failure
 * is printed with "! " and the run goes on. The looper runs after every call, so delayed work
 * shows before the next line.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Plays the game script's part: launches the app as a device does, then makes the calls of a
 * file, one a line, such as "JSAdsHelper.showBanner banner-1", and prints all that the app logs,
 * the statements that reached the script among it.
 * mvn test -Dtest=GameScriptExample [-Dcalls=file] [-Dlater=true]
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // Boolean.getBoolean is true only when the system property "later" equals "true", ignoring
        // case.
        AppLauncher.launch(Boolean.getBoolean("later"));
        runLooper();
        // The default path is relative to the working directory, which is the project root when
        // run through mvn.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/test/resources/game-script.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // Splits on runs of spaces, so "JSAdsHelper.showBanner banner-1" gives the method
                // word and one argument; an argument cannot contain a space.
                call(line.split(" +"));
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps what the called method threw, so its cause is
                // the error worth printing.
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            runLooper();
        }
    }

    /**
     * Lets the main looper run what the last call set going, delayed posts included.
     */
    private static void runLooper() {
        // Advances the clock five seconds and runs what falls due; work delayed longer stays
        // pending for the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Calls the public static method of a class in com.galdetix.js that takes as many arguments as
     * the line gives, converted to its parameter types as the engine's bridge does.
     */
    private static void call(String[] words) throws Exception {
        // "JSAdsHelper.showBanner" gives class com.galdetix.js.JSAdsHelper and method showBanner;
        // a word with no dot makes substring throw, and play prints that error.
        int dot = words[0].lastIndexOf('.');
        Class<?> helper = Class.forName("com.galdetix.js." + words[0].substring(0, dot));
        String name = words[0].substring(dot + 1);
        // getMethods also lists inherited public methods; the first static method with a matching
        // name and argument count wins, and among same-count overloads the choice follows
        // getMethods' unspecified order.
        for (Method method : helper.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || !Modifier.isStatic(method.getModifiers())
                    || types.length != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                if (types[i] == int.class) {
                    // A word that is not a number throws NumberFormatException, which play catches
                    // and prints.
                    args[i] = Integer.parseInt(word);
                } else if (types[i] == boolean.class || types[i] == Boolean.class) {
                    // parseBoolean gives false for anything other than "true", ignoring case.
                    args[i] = Boolean.parseBoolean(word);
                } else {
                    // Every other parameter type gets the raw word, so an Integer or long
                    // parameter makes invoke throw IllegalArgumentException.
                    args[i] = word;
                }
            }
            method.invoke(null, args);
            return;
        }
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
    }
}
