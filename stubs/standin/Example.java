// The example host: a stand-in Bukkit server that starts the plugin, lets two players play a
// little, prints what the plugin tells of them, and stops.
package standin;

import java.io.File;

import me.quanebex.matrix.Matrix;
import me.quanebex.matrix.api.HackType;
import me.quanebex.matrix.api.MatrixAPI;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class Example {
    public static void main(String[] args) throws Exception {
        World world = new World();
        Bukkit.getWorlds().add(world);
        Player alex = new Player("Alex", 35);
        // Bukkit's Player has no setPermission; a real server grants a permission through a
        // permission attachment.
        alex.setPermission("matrix.bypass", true);
        // Bukkit has no join or quit; real players arrive and leave by connecting.
        Bukkit.join(alex);

        PluginManager pluginManager = Bukkit.getPluginManager();
        Plugin plugin = pluginManager.loadPlugin(new File("target/example-server"));
        pluginManager.enablePlugin(plugin);
        MatrixAPI.reloadPermissionCache(alex);

        Player steve = new Player("Steve", 120);
        Bukkit.join(steve);
        pluginManager.callEvent(new PlayerMoveEvent(steve, new Location(world, 1, 64, 1), new Location(world, 2, 65, 3)));
        MatrixAPI.setViolations(steve, HackType.SPEED, 3);
        // let the server tick for a while
        Thread.sleep(2000);

        for (Player player : new Player[] {alex, steve}) {
            Vector move = ((Matrix) plugin).getPlayerMoveTracker().getMoveVector(player);
            System.out.printf("%s: SPEED violations %d, bypass %b, latency %d ms, last move (%s, %s, %s)%n",
                    player.getName(), MatrixAPI.getViolations(player, HackType.SPEED), MatrixAPI.isBypass(player),
                    MatrixAPI.getLatency(player), move.getX(), move.getY(), move.getZ());
        }
        System.out.println("TPS: " + MatrixAPI.getTPS());

        Bukkit.quit(steve);
        pluginManager.disablePlugin(plugin);
        System.out.println("Steve quit; the plugin is disabled");
    }
}
