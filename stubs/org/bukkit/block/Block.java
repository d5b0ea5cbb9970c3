/* Stand-in for the Bukkit API. */
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final Material type;
	private final Sign state;

	public Block(Material type, Sign state) {
		this.type = type;
		this.state = state;
	}

	public Material getType() {
		return type;
	}

	/**
	 * Returns Sign, where Bukkit returns a BlockState.
	 */
	public Sign getState() {
		return state;
	}
}
