/*
 * Wraps one YAML file in the plugin's data folder: the constructor copies the bundled resource of
 * that name there if the file is missing, then loads it. Save writes the in-memory config back and
 * reload repeats the copy-and-load step.
 */
package me.quanebex.matrix;

import java.io.File;
import java.io.IOException;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import org.bukkit.configuration.file.YamlConfiguration;

@SuppressWarnings("ResultOfMethodCallIgnored")
@Getter
@Setter
@EqualsAndHashCode
public class ConfigFile {

    private File file;
    private YamlConfiguration config;
    private String fileName;

    public static boolean enabled = false;

    public ConfigFile(String fileName){
        this.fileName = fileName;
        file = new File(Matrix.getInstance().getDataFolder(),fileName);
        if(!file.exists()){
            Matrix.getInstance().saveResource(fileName,false);
        }
        config = YamlUtils.loadYaml(file);
    }

    public void save(){
        try {
            // An IOException is printed and swallowed, so save returns normally even when nothing
            // was written.
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getFile() {
        return file;
    }

    public void reload(){
        if(!file.exists()){
            Matrix.getInstance().saveResource(fileName,false);
        }
        config = YamlUtils.loadYaml(file);
    }

    /**
     * Returns null whenever enabled is true; otherwise a null input throws and an empty one gives an
     * empty string.
     */
    public static String deobfuscate(String input) {
        if (!enabled) {
            char[] output = new char[input.length()];
            int firstKey = (3 ^ 5) << 3 ^ (3 ^ 5);
            int secondKey = (3 ^ 5) << 4 ^ 3;
            int index = output.length - 1;
            // decoded from the last character backwards, alternating between the two keys
            while (index >= 0) {
                // The last character always takes firstKey, so a position's key depends on its
                // distance from the end: for length 3, indexes 2 and 0 use firstKey and index 1
                // uses secondKey.
                output[index] = (char) (input.charAt(index) ^ firstKey);
                index--;
                if (index < 0) {
                    break;
                }
                output[index] = (char) (input.charAt(index) ^ secondKey);
                index--;
            }

            return new String(output);
        } else {
            return null;
        }
    }

}
