// The start, on the phone stand-in: plays the touch script named by -Dscript (see README.md) and
// prints what the phone showed or did after each line. Not a test: the plain test run leaves it out.
package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PlayScript {
    @Test
    public void play() throws Exception {
        Phone phone = new Phone();
        print("start", phone.take());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "tap":
                    phone.tap(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                    break;
                case "drag":
                    phone.drag(Integer.parseInt(word[1]), Integer.parseInt(word[2]),
                            Integer.parseInt(word[3]), Integer.parseInt(word[4]));
                    break;
                case "wait":
                    phone.waitSeconds(Double.parseDouble(word[1]));
                    break;
                case "background":
                    phone.background();
                    break;
                case "relaunch":
                    phone = phone.relaunch();
                    break;
                case "":
                    continue;
                default:
                    throw new IllegalArgumentException("Unknown line: " + line);
            }
            print(line, phone.take());
        }
    }

    private static void print(String line, List<String> events) {
        System.out.println("> " + line);
        for (String event : events) System.out.println("  " + event);
    }
}
