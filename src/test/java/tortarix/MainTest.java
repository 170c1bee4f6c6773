/*
 * Tests the kj command of Main against the Bukkit stubs: each test sets up a world with operator
 * Alice at x 0 and plain player Bob at x 100, sends kj through onCommand, and checks the changed
 * health, food, fire, blocks and messages. One test instead runs the built classes through the
 * stub Server, feeding stdin and capturing stdout and the Minecraft logger.
 */
package tortarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

import server.Server;

public class MainTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh world; creating a Player also
	 * replaces the same-named entry in the static Bukkit.players map, so getPlayer finds these
	 * two.
	 */
	World world = new World();
	Player alice = new Player("Alice", true, new Location(world, 0, 64, 0));
	Player bob = new Player("Bob", false, new Location(world, 100, 64, 0));
	Block besideBob = world.getBlockAt(new Location(world, 101, 64, 0));

	/**
	 * Calls onCommand directly on a new Main, so a false result sends no usage text; only the stub
	 * Server does that.
	 */
	boolean kj(CommandSender sender, String... args) {
		return new Main().onCommand(sender, new Command("kj"), "kj", args);
	}

	// Loads the built classes as a server loads the jar: plugin.yml's main and command kj.
	@Test
	public void serverEnablesRunsAndDisablesThePlugin() throws Exception {
		List<String> logged = new ArrayList<>();
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Bob is no operator, so the command fails and the Server replies with the usage of kj
		// from plugin.yml; that reply is the only line expected on stdout.
		System.setIn(new ByteArrayInputStream("Bob /kj explode Alice\n".getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			Server.main(new String[] { "target/classes", "Alice*", "Bob" });
		} finally {
			// Restored in finally so a failing run does not leave later output captured.
			System.setOut(stdout);
		}
		assertEquals(Arrays.asList("Tortarix 0.7.1b by quillmarsh has been enabled!", "Tortarix has been disabled."), logged);
		assertEquals("[to Bob] /kj [Kill Type] [Player]\n", out.toString());
	}

	@Test
	public void consoleIsRefusedAndNothingRuns() {
		CommandSender console = new CommandSender("CONSOLE", true);
		kj(console, "explode", "Bob");
		assertEquals(Arrays.asList("This command cannot be ran by Console"), console.messages);
		assertEquals(20, bob.health, 0);
	}

	@Test
	public void noArgumentsAndHelpShowTheSameHelp() {
		kj(alice);
		List<String> help = new ArrayList<>(alice.messages);
		alice.messages.clear();
		kj(bob, "help");
		// Index 12 is the last of the 13 help lines; Bob, no operator, gets the same list.
		assertEquals(13, help.size());
		assertEquals(ChatColor.GRAY + "Player name, done alphabeticaly.", help.get(12));
		assertEquals(help, bob.messages);
	}

	@Test
	public void explodeBreaksBlocksAndKills() {
		// besideBob lies one block east of Bob; the stub World breaks a block only when it is
		// nearer the explosion than its power.
		besideBob.setTypeId(1);
		kj(alice, "explode", "Bob");
		assertEquals(0, besideBob.typeId);
		assertEquals(0, bob.health, 0);
		assertEquals(ChatColor.YELLOW + "You have exploded Bob", alice.messages.get(0));
		assertEquals(ChatColor.YELLOW + "You have been exploded by Alice", bob.messages.get(0));
	}

	@Test
	public void safeexplodeBreaksNoBlockAndKills() {
		besideBob.setTypeId(1);
		kj(alice, "safeexplode", "Bob");
		assertEquals(1, besideBob.typeId);
		assertEquals(0, bob.health, 0);
		assertEquals(ChatColor.YELLOW + "You have been safely exploded by Alice", bob.messages.get(0));
	}

	@Test
	public void igniteSetsFire() {
		kj(alice, "ignite", "Bob");
		assertEquals(10000, bob.fireTicks);
		assertEquals(ChatColor.YELLOW + "You have ignited Bob", alice.messages.get(0));
	}

	@Test
	public void cactiPlantsACactusAndStarvesAndKills() {
		kj(alice, "cacti", "Bob");
		// getBlockAt floors Bob's coordinates, so this is the block at his feet, 100,64,0.
		assertEquals(81, world.getBlockAt(bob.getLocation()).typeId);
		assertEquals(0, bob.foodLevel);
		assertEquals(0, bob.health, 0);
		assertEquals(ChatColor.YELLOW + "You have been cactied by Alice", bob.messages.get(0));
	}

	@Test
	public void sandFillsFeetHeadAndAboveAndKills() {
		kj(alice, "sand", "Bob");
		for (int y = 64; y <= 66; y++) {
			assertEquals(12, world.getBlockAt(new Location(world, 100, y, 0)).typeId);
		}
		assertEquals(0, bob.health, 0);
	}

	@Test
	public void suicideNeedsNoPermission() {
		kj(bob, "suicide");
		assertEquals(0, bob.health, 0);
		assertEquals(ChatColor.YELLOW + "You have commited suicide, Bob", bob.messages.get(0));
	}

	@Test
	public void missingPermissionUnknownTypeOrTargetReturnsFalseAndChangesNothing() {
		// In order: a sender without permission, an unknown kill type, a missing target, and a
		// name with no online player, for which Bukkit.getPlayer returns null.
		assertFalse(kj(bob, "explode", "Alice"));
		assertFalse(kj(alice, "drown", "Bob"));
		assertFalse(kj(alice, "explode"));
		assertFalse(kj(alice, "sand", "Carol"));
		assertEquals(20, alice.health, 0);
		assertEquals(20, bob.health, 0);
		assertEquals(Arrays.asList(), alice.messages);
	}
}
