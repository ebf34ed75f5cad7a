package net.altatro.NTAC;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Abstract class for handling player damage
 */
public abstract class AbstractDamageListener extends Module {
	
	protected ModuleManager handler;
	
	public AbstractDamageListener(NTAC ntac,ModuleManager parentHandler,String name) {
		super(ntac,name);
		this.handler = parentHandler;
		// Registration runs before any subclass constructor body, so subclass fields are still
		// unset if the parent handler calls back right away.
		parentHandler.register(this);
	}
	  	
	/**
     * Handles packet receive event
     *
     * @param event the received packet event
     * @param data Packet data in <code>EntityData</code> class
     *
     */
	protected void handle(PacketEvent event,EntityData data){
		  
	  }  
	
	/**
     * Handles EntityDamageByEntity event
     * 
     * @param event EntityDamageByEntityEvent event
     * 
     */
	protected void handle(EntityDamageByEntityEvent event){
		
	}
	
	/**
	 * Does nothing by default; subclasses override it to react to player damage.
	 */
	@Override
	public void onPlayerDamage(Player player){
		  
	  } 
	
	/**
     * Reloads the inherited settings
     * 
     */
	private void update(){
		  // Reloads the inherited settings, not the packet or damage handlers declared here.
		  loadConfig();
	  }
	
}
