// Stand-in for a Minecraft server running one plug-in: it loads the jar of the first argument, puts
// the others online as players (NAME* an operator), runs typed lines "SENDER /LABEL ARGS...".
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<?, Map<?, ?>> commands = (Map<?, Map<?, ?>>) yml.get("commands");
		World world = new World();
		// 100 blocks apart, so an explosion at one player breaks nothing at another.
		for (int i = 1; i < args.length; i++) {
			new Player(args[i].replace("*", ""), args[i].endsWith("*"), new Location(world, 100 * i, 64, 0));
		}
		plugin.onEnable();
		CommandSender console = new CommandSender("CONSOLE", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = words[0].equalsIgnoreCase("console") ? console : Bukkit.getPlayer(words[0]);
			String label = words.length > 1 ? words[1].substring(1) : "";
			if (sender == null || !commands.containsKey(label)) {
				System.out.println("Unknown sender or command: " + line);
				continue;
			}
			try {
				if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
					// Sent as is; a real server replaces <command> with the label and sends each
					// line separately.
					sender.sendMessage((String) commands.get(label).get("usage"));
				}
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
		}
		plugin.onDisable();
	}
}
