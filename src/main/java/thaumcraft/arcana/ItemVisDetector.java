package thaumcraft.arcana;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.Item;
import unnamed.ItemStack;

/**
 * Detector by damage value: 0 senses vis, 1 taint, 2 both. It works by being carried: the
 * events' inventory check reads the damage values and the screen draws the result.
 */
public class ItemVisDetector extends Item implements ITextureProvider
{
	public ItemVisDetector(int i)
	{
		super(i);
		setMaxStackSize(1);
		// Subtypes on and no max damage: damage picks the variant and never wears.
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	public void addCreativeItems(ArrayList itemList)
	{
		// There are three variants, damage 0, 1 and 2.
		for (int x = 0; x < 3; x++)
		{
			itemList.add(new ItemStack(this, 1, x));
		}
	}

	public int getIconFromDamage(int i)
	{
		// Icons follow each other in the sheet, one per damage value from iconIndex.
		return iconIndex + i;
	}

	@Override
	public String d(ItemStack itemstack)
	{
		switch (itemstack.getItemDamage())
		{
			case 1: return "Taint Detector";
			case 2: return "Thaumic Detector";
			// Any damage other than 1 or 2 is named as the vis detector.
			default: return "Vis Detector";
		}
	}

	public String getTextureFile()
	{
		return "/thaumcraft/resources/items.png";
	}
}
