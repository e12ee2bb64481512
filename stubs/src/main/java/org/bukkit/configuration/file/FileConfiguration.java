// Bukkit API stand-in: flat "key: value" lines, read with java.util.Properties.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

public class FileConfiguration {
	File file;
	Properties defaults = new Properties();
	Properties values = new Properties(defaults);
	boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		try(Reader in = new FileReader(file)) {
			values.load(in);
		} catch(IOException e) {
			// No file yet.
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, String.valueOf(value));
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	/**
	 * A key with no value and no default throws here, as in getInt; Bukkit returns 0.
	 */
	public double getDouble(String path) {
		return Double.parseDouble(values.getProperty(path));
	}

	public int getInt(String path) {
		return Integer.parseInt(values.getProperty(path));
	}

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(values.getProperty(path));
	}

	public void save() {
		file.getParentFile().mkdirs();
		try(PrintWriter out = new PrintWriter(file)) {
			for(Object key : new TreeSet<>(copyDefaults ? values.stringPropertyNames() : values.keySet())) {
				out.println(key + ": " + values.getProperty((String) key));
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
