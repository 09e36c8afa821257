// Stand-in for the Bukkit server: loads a plugin, hands it typed command lines and disables it.
// Its main method is the console of stubs/target/server.jar.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Logger logger = Logger.getLogger("Server");

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Loads a plugin from a jar or a classes folder, with the data folder plugins/name, and enables it. */
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs a command line, a leading '/' allowed; false when no plugin declares the command. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : plugins) {
			for (Object name : plugin.getDescription().getCommands().keySet()) {
				if (name.toString().equalsIgnoreCase(words[0])) {
					return plugin.getCommand(name.toString()).execute(sender, words[0], args);
				}
			}
		}
		return false;
	}

	public void disable(JavaPlugin plugin) {
		plugins.remove(plugin);
		plugin.onDisable();
	}

	/** The console, or a player holding only the given permissions when permissions is not null. */
	public static class Sender implements CommandSender {

		private final String name;
		private final Set<String> permissions;
		private final Consumer<String> messages;

		public Sender(String name, Set<String> permissions, Consumer<String> messages) {
			this.name = name;
			this.permissions = permissions;
			this.messages = messages;
		}

		@Override
		public void sendMessage(String message) {
			messages.accept(message);
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions == null || permissions.contains(permission);
		}
	}

	/** java -jar server.jar PLUGIN.jar [NAME [PERMISSION...]], with ./plugins as the plugins folder. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new File("plugins"));
		JavaPlugin plugin = server.load(new File(args[0]));
		CommandSender sender = args.length < 2 ? new Sender("CONSOLE", null, System.out::println)
				: new Sender(args[1], Set.of(Arrays.copyOfRange(args, 2, args.length)), System.out::println);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
			if (!line.isBlank() && !server.dispatch(sender, line)) {
				System.out.println("Unknown command.");
			}
		}
		server.disable(plugin);
	}
}
