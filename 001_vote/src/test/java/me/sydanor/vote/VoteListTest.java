/*
 * Drives the VoteLister plugin through the stub Bukkit server. Before each test a fresh server in
 * a temporary plugins folder loads and enables the plugin from the compiled classes. send then
 * types a command as the player Steve with the chosen permissions and returns the chat lines he
 * received. Log messages are gathered by a filter on the server logger. Config changes made with
 * set act on the next command without being saved.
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

	/**
	 * Reply expected whenever a sender lacks the permission a subcommand needs.
	 */
	static final String REFUSED = DARK_RED + "You are not permitted to do this!";

	@TempDir
	File plugins;
	Server server;
	JavaPlugin plugin;
	Path config;
	List<String> logged = new ArrayList<>();

	@BeforeEach
	void start() throws Exception {
		server = new Server(plugins);
		// Collects every logged message; List.add returns true, so the filter still lets each
		// record through.
		server.getLogger().setFilter(record -> logged.add(record.getMessage()));
		plugin = server.load(new File("target/classes"));
		// The data folder is plugins/ plus the name in plugin.yml, so this path holds only while
		// that name is VoteLister.
		config = plugins.toPath().resolve("VoteLister/config.yml");
	}

	List<String> send(String line, String... permissions) {
		List<String> said = new ArrayList<>();
		// Set.of throws on a repeated permission, so each one may be passed only once; replies are
		// kept in the order they were sent.
		server.dispatch(new Server.Sender("Steve", Set.of(permissions), said::add), line);
		return said;
	}

	@Test
	void startWritesConfigOnlyWhenAbsentAndStopIsLogged() throws Exception {
		assertTrue(logged.contains("Vote Lister v1.0 Is Now Online!"));
		Files.writeString(config, "message: Mine\n");
		server.disable(plugin);
		assertTrue(logged.contains("1.0 Is Now Offline!"));
		// A second load finds config.yml already present, so the hand-written file must survive
		// unchanged.
		server.load(new File("target/classes"));
		assertEquals("message: Mine\n", Files.readString(config));
	}

	@Test
	void voteListsWebsitesWithColoursAndSenderName() {
		assertEquals(List.of(AQUA + "Vote for us!", RED + "§ahttps://a.example/Steve", RED + "https://b.example"), send("/vote"));
	}

	@Test
	void helpShowsGoalLeaderboardAndAdminLinesOnlyWhenAllowed() {
		// Nine lines with all three admin permissions fall to four once no permission is held and
		// both the goal and the leaderboard are switched off.
		assertEquals(9, send("vote help", "vote.add", "vote.reload", "vote.version").size());
		assertEquals(List.of(DARK_RED + "[Admin]" + AQUA + "/Vote Reload - Reload the config"),
				send("vote help", "vote.reload").stream().filter(line -> line.contains("[Admin]")).toList());
		plugin.getConfig().set("enablegoal", false);
		plugin.getConfig().set("enableleaderboard", false);
		assertEquals(4, send("vote help").size());
	}

	@Test
	void guideShowsConfiguredText() {
		assertEquals(AQUA + "Click a site and vote.", send("vote guide").get(1));
	}

	@Test
	void rewardShowsConfiguredText() {
		assertEquals(AQUA + "Every time you vote you will receive: 5 diamonds", send("vote reward").get(1));
	}

	@Test
	void goalShownWhileEnabledElseDisabledMessageOrNothing() {
		assertEquals(DARK_RED + "The monthly vote goal is: " + GOLD + "500 votes", send("vote goal").get(1));
		plugin.getConfig().set("enablegoal", false);
		assertEquals(List.of(DARK_RED + "The goal function is disabled!"), send("vote goal"));
		// With the goal off, this second switch decides between the disabled message and no reply
		// at all.
		plugin.getConfig().set("enabledisabledmessage", false);
		assertEquals(List.of(), send("vote goal"));
	}

	@Test
	void leaderboardShownWhileEnabledElseDisabledMessageOrNothing() {
		assertEquals(List.of(BLUE + "[VoteLister] Leader Board", AQUA + "§61. Alice", AQUA + "2. Bob"),
				send("vote leaderboard"));
		plugin.getConfig().set("enableleaderboard", false);
		assertEquals(List.of(DARK_RED + "The leaderboard function is disabled!"), send("vote leaderboard"));
		plugin.getConfig().set("enabledisabledmessage", false);
		assertEquals(List.of(), send("vote leaderboard"));
	}

	@Test
	void addNeedsPermissionAndUrlThenSavesSite() throws Exception {
		assertEquals(List.of(REFUSED), send("vote add x"));
		assertEquals(List.of(DARK_RED + "Usage: /Vote Add <URL>"), send("vote add", "vote.add"));
		assertEquals(List.of(GOLD + "https://c.example/%p" + GREEN + " Has been successfully added to the vote list!"), send("vote add https://c.example/%p", "vote.add"));
		assertTrue(Files.readString(config).contains("- https://c.example/%p\n"));
	}

	@Test
	void reloadNeedsPermissionThenRereadsConfig() throws Exception {
		// Reading the config before editing the file shows that a refused reload keeps the copy
		// already in memory.
		send("vote");
		Files.writeString(config, "message: Edited\n");
		assertEquals(List.of(REFUSED), send("vote reload"));
		assertEquals(AQUA + "Vote for us!", send("vote").get(0));
		assertEquals(List.of(GREEN + "The config was successfully reloaded!"), send("vote reload", "vote.reload"));
		// The edited file has no site list, so only the message line is left.
		assertEquals(List.of(AQUA + "Edited"), send("vote"));
	}

	@Test
	void versionNeedsPermissionAndUnknownSubcommandGetsNoReply() {
		assertEquals(List.of(REFUSED), send("vote version"));
		assertEquals(List.of(BLUE + "[VoteLister] Version", AQUA + "1.0"), send("vote version", "vote.version"));
		assertEquals(List.of(), send("vote nothing"));
	}
}
