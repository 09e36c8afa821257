/*
 * Drives the VoteLister plugin through the stub Bukkit server. Each test gets a fresh server in a
 * temporary plugins folder that loads and enables the plugin from the compiled classes. Commands
 * are sent as the player Steve with the permissions named in the call. Chat replies come back from
 * send, and log messages are gathered by a filter on the server logger, so tests can check both
 * what the player sees and what is written to the log.
 */
package me.sydanor.vote;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VoteListTest {

	static final String REFUSED = RED + "You Are Not Permitted To Do This!";

	@TempDir
	File plugins;
	Server server;
	JavaPlugin plugin;
	Path config;
	List<String> logged = new ArrayList<>();

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		// The filter returns the result of List.add, which is true, so records are still logged
		// after being collected.
		server.getLogger().setFilter(record -> logged.add(record.getMessage()));
		plugin = server.load(new File("target/classes"));
		config = plugins.toPath().resolve("VoteLister/config.yml");
	}

	List<String> send(String line, String... permissions) {
		List<String> said = new ArrayList<>();
		// Set.of rejects a repeated permission; replies are collected in the order the plugin
		// sends them.
		server.dispatch(new Server.Sender("Steve", Set.of(permissions), said::add), line);
		return said;
	}

	@Test
	void startThrough004WritesConfigAndStopIsLogged() {
		assertTrue(logged.contains("Vote Lister v1.0 initialize!"));
		assertTrue(Files.exists(config));
		server.disable(plugin);
		assertTrue(logged.contains("1.0 stopped!"));
	}

	@Test
	void voteListsWebsitesWithColoursAndSenderName() {
		assertEquals(List.of(AQUA + "Vote for us!", RED + "§ahttps://a.example/Steve", RED + "https://b.example"), send("vote"));
	}

	@Test
	void addNeedsPermissionAndUrlThenSavesSiteAndLogsSender() throws Exception {
		assertEquals(List.of(REFUSED), send("vote add x"));
		assertEquals(List.of(RED + "Usage: /Vote Add <url>"), send("vote add", "vote.add"));
		assertEquals(List.of(GOLD + "https://c.example" + GREEN + " Has Been Successfully Added To The Vote List!"),
				send("vote add https://c.example", "vote.add"));
		assertTrue(Files.readString(config).contains("- https://c.example\n"));
		assertTrue(logged.contains("[VoteLister] Steve Has Used The /Vote Add Command To Add https://c.example To The Website List!"));
	}

	@Test
	void helpPointsToCommands() {
		assertEquals(List.of(RED + "[VoteLister] Created By Sample Dev", AQUA + "For A List Of Commands Type /Vote Commands"),
				send("vote help"));
	}

	@Test
	void commandsShowAdminLinesByPermission() {
		// Five lines for everyone plus one [Admin] line per held admin permission gives 5 + 2 = 7
		// here, and with only vote.reload the single extra line sits at index 5.
		assertEquals(7, send("vote commands", "vote.add", "vote.reload").size());
		List<String> lines = send("vote commands", "vote.reload");
		assertEquals(List.of(RED + "[Admin]" + AQUA + " /Vote Reload - Reload The Config From The Disk"), lines.subList(5, lines.size()));
		assertEquals(5, send("vote commands").size());
	}

	@Test
	void reloadNeedsPermissionThenIsLoggedAndRereadsConfig() throws Exception {
		// Reading the config first shows that the refused reload below leaves the copy in memory
		// untouched.
		send("vote");
		Files.writeString(config, "message: Edited\n");
		assertEquals(List.of(REFUSED), send("vote reload"));
		assertEquals(AQUA + "Vote for us!", send("vote").get(0));
		assertEquals(List.of(GREEN + "The Config Was Successfully Reloaded!"), send("vote reload", "vote.reload"));
		// Entry 0 is the start message, so the refused reload logged nothing and the allowed one
		// logged exactly this line.
		assertEquals(List.of("[VoteLister] Steve Has Used The /Vote Reload Command!"), logged.subList(1, logged.size()));
		assertEquals(List.of(AQUA + "Edited"), send("vote"));
	}

	@Test
	void rewardShowsConfiguredText() {
		assertEquals(List.of(RED + "[VoteRewards]" + AQUA + "Every Vote You Will Receive The Reward: 5 diamonds"), send("vote reward"));
	}

	@Test
	void guideShowsConfiguredText() {
		assertEquals(List.of(RED + "[VoteGuide]" + AQUA + "Click a site and vote."), send("vote guide"));
	}
}
