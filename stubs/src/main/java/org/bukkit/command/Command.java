// Stand-in for the Bukkit server API: only the members that the vote plugins call.
package org.bukkit.command;

public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
