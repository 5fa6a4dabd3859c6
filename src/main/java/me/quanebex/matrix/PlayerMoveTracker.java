package me.quanebex.matrix;

import com.koloboke.collect.impl.hash.LHashParallelKVObjObjMapFactoryImpl;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

public class PlayerMoveTracker implements Listener {
   
   public static boolean enabled = false;
   
   /**
    * Holds only the latest move per player. Entries are removed on quit unless
    * Checks.isBlocked() or enabled is true.
    */
   private Map<UUID, Vector> lastMoves = new LHashParallelKVObjObjMapFactoryImpl<UUID, Vector>().newMutableMap();
   
   @EventHandler
   public void onPlayerQuit( PlayerQuitEvent e ) {
      if( !Checks.isBlocked() && !enabled )
         lastMoves.remove( e.getPlayer().getUniqueId() );
   }
   
   /**
    * MONITOR runs after the other handlers. Cancelled moves are recorded too, since
    * ignoreCancelled is not set.
    */
   @EventHandler(priority = EventPriority.MONITOR)
   public void onPlayerMove( PlayerMoveEvent e ) {
      if( !Checks.isAllowed() || enabled )
         return;
      Location from = e.getFrom();
      Location to = e.getTo();
      if( to == null )
         return;
      // Moves that change neither X nor Z are not recorded
      if( to.getX() == from.getX() && to.getZ() == from.getZ() )
         return;
      // For example, a move from (1,64,1) to (2,65,3) stores (1,1,2).
      lastMoves.put( e.getPlayer().getUniqueId() , new Vector( to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ() ) );
   }
   
   /**
    * Returns null while the checks are off or enabled is set. Returns a zero vector for a player
    * with no recorded move.
    */
   public Vector getMoveVector( Player player ) {
      if( !Checks.isAllowed() || enabled )
         return null;
      if( lastMoves.containsKey( player.getUniqueId() ) )
         return lastMoves.get( player.getUniqueId() );
      return new Vector( 0, 0, 0 );
   }
   
   public PlayerMoveTracker() {
      Bukkit.getPluginManager().registerEvents( this, Matrix.getInstance() );
   }
}
