// Stand-in for the Bukkit server API: a command that plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Called by the stand-in server; a command with no executor is not handled. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
