// Stand-in for the Bukkit server API: only the members that the vote plugins call.
package org.bukkit;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}
}
