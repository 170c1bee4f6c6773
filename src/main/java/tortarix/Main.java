/*
 * A Bukkit plugin that handles the /kj command, letting a player kill a named online player with
 * an explosion, fire, a placed block or stacked blocks, or kill themselves. Each subcommand is one
 * branch of a single if/else chain in onCommand. A branch runs only when the sender holds its
 * permission, the first argument matches case-insensitively, and the named target is online. Any
 * unmatched input falls through to return false. onEnable and onDisable only write log lines.
 */
package tortarix;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * A shared static logger keyed "Minecraft", so these lines go to the server's main log rather
	 * than a per-plugin logger.
	 */
	static final Logger log = Logger.getLogger("Minecraft");


	public void onEnable(){
		log.info("Tortarix 0.7.1b by quillmarsh has been enabled!");
	}

	/**
	 * Returns true only when a branch handles the command. Console senders, unknown subcommands,
	 * missing permissions, missing target names and offline targets all reach the final return
	 * false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		if (cmd.getName().equalsIgnoreCase("kj")) { 
			// Console senders get a message, but execution still continues to return false.
			if (player == null) {
				sender.sendMessage("This command cannot be ran by Console");
			} 
			else { 
				// This empty-args check must come first, because every later branch reads args[0].
				if (args.length <= 0) {
					sender.sendMessage(ChatColor.BLUE + "          Kill Joy 0.7.1b Help          ");
					sender.sendMessage(ChatColor.AQUA + "          Plugin By quillmarsh          ");
					sender.sendMessage(ChatColor.GRAY + "/kj Usage - /kj [Kill Type] [Player]");
					sender.sendMessage(ChatColor.GREEN + "             Kill Types             ");
					sender.sendMessage(ChatColor.GREEN + "Explode - explodes with block damage");
					sender.sendMessage(ChatColor.GREEN + "Safeexplode - explodes, no damage on");
					sender.sendMessage(ChatColor.GREEN + "blocks around that player.");
					sender.sendMessage(ChatColor.GREEN + "Ignite - burns player");
					sender.sendMessage(ChatColor.GREEN + "Cacti - Plants cacti around player");
					sender.sendMessage(ChatColor.GREEN + "Sand - Sufficates player with sand");
					sender.sendMessage(ChatColor.GREEN + "Suicide - commit suicide");
					sender.sendMessage(ChatColor.YELLOW + "              Player              ");
					sender.sendMessage(ChatColor.GRAY + "Player name, done alphabeticaly.");
					return true;
				} else if(sender.hasPermission("tortarix.explode") && args[0].equalsIgnoreCase("explode") && args.length > 1 && Bukkit.getPlayer(args[1]) != null){
					Player target = Bukkit.getPlayer(args[1]);
					// Power 4 breaks blocks around the target. setHealth(0) then kills the target
					// even if the blast does not.
					float explosionPower = 4;
					target.getWorld().createExplosion(target.getLocation(), explosionPower);
					target.setHealth(0);
					sender.sendMessage(ChatColor.YELLOW + "You have exploded " + target.getDisplayName());
					target.sendMessage(ChatColor.YELLOW + "You have been exploded by " + sender.getName());
					return true;
				} else if(sender.hasPermission("tortarix.safeexplode") && args[0].equalsIgnoreCase("safeexplode") && args.length > 1 && Bukkit.getPlayer(args[1]) != null){
					Player target = Bukkit.getPlayer(args[1]);
					// Power 0 creates the explosion effect without breaking blocks, so
					// setHealth(0) alone does the killing.
					float explosionPower = 0;
					target.getWorld().createExplosion(target.getLocation(), explosionPower);
					target.setHealth(0);
					sender.sendMessage(ChatColor.YELLOW + "You have safely exploded " + target.getDisplayName());
					target.sendMessage(ChatColor.YELLOW + "You have been safely exploded by " + sender.getName());
					return true;
				} else if(sender.hasPermission("tortarix.ignite") && args[0].equalsIgnoreCase("ignite") && args.length > 1 && Bukkit.getPlayer(args[1]) != null){
					Player target = Bukkit.getPlayer(args[1]);
					// Fire lasts 10000 ticks. At the server's 20 ticks per second, that is 500
					// seconds. The target is not killed directly.
					target.setFireTicks(10000);
					sender.sendMessage(ChatColor.YELLOW + "You have ignited " + target.getDisplayName());
					target.sendMessage(ChatColor.YELLOW + "You have been ignited by " + sender.getName());
					return true;
				} else if(sender.hasPermission("tortarix.cacti") && args[0].equalsIgnoreCase("cacti") && args.length > 1 && Bukkit.getPlayer(args[1]) != null){
					Player target = Bukkit.getPlayer(args[1]);
					// Adding 0 to X leaves the location unchanged, so only the block at the
					// target's own position is set to type id 81.
					Location loc = Bukkit.getPlayer(args[1]).getLocation();
					World w = loc.getWorld();
					loc.setX(loc.getX()+0);
					Block b = w.getBlockAt(loc);
					b.setTypeId(81);
					// Food is zeroed before health. The kill itself comes from setHealth(0), not
					// from the placed block.
					target.setFoodLevel(0);
					target.setHealth(0);
					sender.sendMessage(ChatColor.YELLOW + "You have cactied " + target.getDisplayName());
					target.sendMessage(ChatColor.YELLOW + "You have been cactied by " + sender.getName());
					return true;
				} else if(sender.hasPermission("tortarix.sand") && args[0].equalsIgnoreCase("sand") && args.length > 1 && Bukkit.getPlayer(args[1]) != null){
					Player target = Bukkit.getPlayer(args[1]);
					// Three separate getLocation calls give independent Location objects, so
					// changing one Y value does not move the others. For a target at Y 64, the
					// blocks set are at 64, 65 and 66, all to type id 12.
					Location loc = Bukkit.getPlayer(args[1]).getLocation();
					Location loc1 = Bukkit.getPlayer(args[1]).getLocation();
					Location loc2 = Bukkit.getPlayer(args[1]).getLocation();
					World w = loc.getWorld();
					loc.setY(loc.getY()+1);
					loc1.setY(loc1.getY()+0);
					loc2.setY(loc2.getY()+2);
					Block b = w.getBlockAt(loc);
					Block b1 = w.getBlockAt(loc1);
					Block b2 = w.getBlockAt(loc2);
					b.setTypeId(12);
					b1.setTypeId(12);
					b2.setTypeId(12);
					target.setHealth(0);
					sender.sendMessage(ChatColor.YELLOW + "You have sanded " + target.getDisplayName());
					target.sendMessage(ChatColor.YELLOW + "You have been sanded by " + sender.getName());
					return true;
				} else if(args[0].equalsIgnoreCase("suicide")){
					Player s = (Player) sender;
					float explosionPower = 0;
					s.getWorld().createExplosion(s.getLocation(), explosionPower);
					s.setHealth(0);
					sender.sendMessage(ChatColor.YELLOW + "You have commited suicide, " + sender.getName());
					return true;
				} else if(args[0].equalsIgnoreCase("help")){
					sender.sendMessage(ChatColor.BLUE + "          Kill Joy 0.7.1b Help          ");
					sender.sendMessage(ChatColor.AQUA + "          Plugin By quillmarsh          ");
					sender.sendMessage(ChatColor.GRAY + "/kj Usage - /kj [Kill Type] [Player]");
					sender.sendMessage(ChatColor.GREEN + "             Kill Types             ");
					sender.sendMessage(ChatColor.GREEN + "Explode - explodes with block damage");
					sender.sendMessage(ChatColor.GREEN + "Safeexplode - explodes, no damage on");
					sender.sendMessage(ChatColor.GREEN + "blocks around that player.");
					sender.sendMessage(ChatColor.GREEN + "Ignite - burns player");
					sender.sendMessage(ChatColor.GREEN + "Cacti - Plants cacti around player");
					sender.sendMessage(ChatColor.GREEN + "Sand - Sufficates player with sand");
					sender.sendMessage(ChatColor.GREEN + "Suicide - commit suicide");
					sender.sendMessage(ChatColor.YELLOW + "              Player              ");
					sender.sendMessage(ChatColor.GRAY + "Player name, done alphabeticaly.");
					return true;
				}
			}
		}
		
		return false;

	}



	/**
	 * Only logs the disable; the plugin holds no state to clean up.
	 */
	public void onDisable(){
		log.info("Tortarix has been disabled.");
	}
}
