package net.altatro.NTAC;

import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Abstract class for handling player damage
 */
public abstract class AbstractDamageListener extends AbstractDamageHandler {
	
	protected DamageHandler handler;
	
	public AbstractDamageListener(NTAC ntac,DamageHandler parentHandler,String moduleher) {
		super(ntac,moduleher);
		this.handler = parentHandler;
		// Registration runs before any subclass constructor body, so subclass fields are still
		// unset if the parent handler calls back right away.
		parentHandler.register(this);
	}
	  	
	/**
     * Handles packet receive event
     *
     * @param event the received packet event
     * @param data Packet data in <code>NTPacketData</code> class
     *
     */
	protected void handle(PacketEvent event,NTPacketData data){
		  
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
     * Runs the inherited no-argument handle method
     * 
     */
	private void update(){
		  NTAC ntac = this.ntac;
		  // Calls the inherited no-argument handle, not the packet or damage overloads declared
		  // here.
		  handle();
	  }
	
}
