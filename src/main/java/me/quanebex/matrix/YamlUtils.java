/*
 * Loads a file's text as UTF-8 into a Bukkit YamlConfiguration.
 */
package me.quanebex.matrix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;

public class YamlUtils {
	public static YamlConfiguration loadYaml(final File yamlFile) {
		// Stays null if opening the file fails; the exception is printed rather than thrown, so
		// callers must handle a null result.
		YamlConfiguration yamlConfiguration = null;

		try {
			// The explicit UTF-8 reader avoids depending on the platform's default charset.
			final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(yamlFile), StandardCharsets.UTF_8));
			yamlConfiguration = YamlConfiguration.loadConfiguration(bufferedReader);
		} catch (final FileNotFoundException exception) {
			exception.printStackTrace();
		} catch (final IOException exception) {
			exception.printStackTrace();
		}

		return yamlConfiguration;
	}
}
