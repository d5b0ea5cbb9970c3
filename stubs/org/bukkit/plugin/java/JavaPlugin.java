/* Stand-in for the Bukkit API. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private FileConfiguration config;

	/** Creates the main class that plugin.yml on the class path names, and adds it and its commands to the server. */
	public static JavaPlugin load(File dataFolder) throws ReflectiveOperationException {
		FileConfiguration description = new FileConfiguration(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.name = description.getString("name");
		plugin.dataFolder = dataFolder;
		for (String label : description.getConfigurationSection("commands").getKeys(false)) {
			Bukkit.getServer().commands.put(label, new Command(label));
		}
		Bukkit.getPluginManager().addPlugin(plugin);
		return plugin;
	}

	@Override
	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	@Override
	public void reloadConfig() {
		// Bukkit loads an empty config when config.yml is missing, with the jar's copy as
		// defaults; here a missing file throws.
		try (InputStream in = new FileInputStream(configFile())) {
			config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	/** Copies config.yml out of the jar into the data folder, unless it is there already. */
	public void saveDefaultConfig() {
		File file = configFile();
		if (file.exists()) return;
		try {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
