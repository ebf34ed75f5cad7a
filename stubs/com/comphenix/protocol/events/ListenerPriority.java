// Stand-in for ProtocolLib 4: listener priorities, called in this order.
package com.comphenix.protocol.events;

public enum ListenerPriority {
    HIGH, HIGHEST
}
