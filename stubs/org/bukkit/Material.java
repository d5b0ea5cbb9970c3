/* Stand-in for the Bukkit API. */
package org.bukkit;

public enum Material {
	/**
	 * Holds only these seven of Bukkit's materials.
	 */
	AIR(0), BRICK(45), SIGN_POST(63), WALL_SIGN(68), DIAMOND_SWORD(276), SIGN(323), WRITTEN_BOOK(387);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
