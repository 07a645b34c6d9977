package thaumcraft.machine;

import forge.ITextureProvider;

import unnamed.Item;

/**
 * Arcane focus: kind 0 plain, 1 air, 2 water, 3 earth, 4 fire. The Arcane Bore holds one and
 * wears it down by one point per block it breaks.
 */
public class ItemFocus extends Item implements ITextureProvider {
	public int kind;

	public ItemFocus(int id, int kind) {
		super(id);
		this.kind = kind;
		setMaxStackSize(1);
		// A focus breaks 251 blocks. The bore removes it only once its damage passes 250.
		setMaxDamage(250);
	}

	public String getTextureFile() {
		return "/thaumcraft/resources/items.png";
	}
}
