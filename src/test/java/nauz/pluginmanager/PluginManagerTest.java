/*
 * Runs the PluginManager plugin on the Bukkit test server. Each test starts a server with plain
 * named plugins, sends /pm as a player and clicks menu slots. pm and click share the server and
 * player fields. click yields the event's cancelled flag followed by the chat lines from that
 * click alone.
 */
package nauz.pluginmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;

class PluginManagerTest {
	PluginManager server;
	Player player = new Player();

	/**
	 * Twenty ticks is the earliest point at which /pm responds, as the first test shows.
	 */
	void pm(String... plugins) throws Exception {
		server = Bukkit.start(plugins);
		server.tick(20);
		player.permissions.add("plugins.manage");
		server.command(player, "/pm");
	}

	String click(int slot) throws Exception {
		player.messages.clear();
		return server.click(player, slot).isCancelled() + "" + player.messages;
	}

	@Test
	void enableKeepsConfigAddsDefaultsAndRegistersPmAfter20Ticks() throws Exception {
		File config = new File("plugins/PluginManager/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "options: {prefix: '&dPM', permission: my.perm}".getBytes());
		server = Bukkit.start("A");
		String saved = new String(Files.readAllBytes(config.toPath()));
		config.delete();
		player.permissions.add("my.perm");
		server.tick(19);
		server.command(player, "/pm");
		// Nineteen ticks are one short, so /pm is not registered yet and no menu opens.
		assertEquals(null, player.open);
		server.tick(1);
		server.command(player, "/pm");
		click(1);
		// The custom prefix replaces the default one. The saved file keeps both custom options and
		// gains a default messages section right after them.
		assertEquals("true[§dPM §cYou disabled 'A'. ]true", click(2) + saved.contains("my.perm}\nmessages: {disabledplugin"));
	}

	@Test
	void pmOpensPluginMenuForPermittedPlayersOnly() throws Exception {
		pm("A", "B", "C", "D", "E", "F", "G", "H");
		server.disablePlugin(server.getPlugin("B"));
		server.command(player, "/pm");
		// Enabled plugins show as data 2 with a green name and disabled ones as data 1 with a red
		// name. Nine plugins, counting PluginManager itself, give 18 slots.
		assertEquals("§e§lPluginmanager 18 351:2 §a§lPluginManager 351:1 §c§lB 351:2 §a§lH NOTE_PLING", player.open.getName() + " "
				+ player.open.getSize() + " " + player.open.getItem(0) + " " + player.open.getItem(2) + " " + player.open.getItem(8) + " " + player.sound);
		player = new Player();
		server.command(player, "/pm");
		// A sender that is not a player must get no menu and must raise no error.
		server.command(message -> {}, "/pm");
		assertEquals(null, player.open);
		// Fifty-four plain plugins plus PluginManager make 55, yet the menu stays at 54 slots, the
		// cap createInventory enforces.
		pm("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz01".split(""));
		assertEquals(54, player.open.getSize());
	}

	@Test
	void clicksAreCancelledAndOpenPluginMenuWithPermission() throws Exception {
		pm("A");
		String seen = click(5);
		player.permissions.clear();
		seen += click(1) + player.open.getName();
		player.permissions.add("plugins.manage");
		seen += click(1) + player.open;
		player.permissions.clear();
		assertEquals("true[]true[]§e§lPluginmanagertrue[]§a§c§l§r§c§e§r§a§lA [null, null, 351:1 §cDeacivate, null, 339:0 §eState: true, null, "
				+ "351:2 §aActivate, null, null]true[]true", seen + click(2) + server.isPluginEnabled("A"));
	}

	@Test
	void deactivateAndActivateActOnceThenSayDone() throws Exception {
		String name = "WorldGuardFlags", p = "[§bPluginManager §7>>  ";
		pm(name);
		click(1);
		// A second click on the same action only reports that it is already done and leaves the
		// state as it was.
		assertEquals("true" + p + "§cYou disabled '" + name + "'. ]true" + p + "§cThis action is allready done. ]falsetrue" + p
				+ "§aYou enabled '" + name + "'. ]true" + p + "§cThis action is allready done. ]true",
				click(2) + click(2) + server.isPluginEnabled(name) + click(6) + click(6) + server.isPluginEnabled(name));
	}
}
