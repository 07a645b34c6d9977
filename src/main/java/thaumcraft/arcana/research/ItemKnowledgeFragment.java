/*
 * A four-variant item keyed by one integer, 0 to 3, which picks both the icon index and the name.
 * All four variants are offered to the creative list.
 */
package thaumcraft.arcana.research;

import forge.ITextureProvider;

import java.util.ArrayList;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.Item;

public class ItemKnowledgeFragment extends Item implements ITextureProvider {
    public ItemKnowledgeFragment(int i) {   
        super(i);
        a(true);
        g(0);
        f(64);
    }

    @Override
    public int b(int i)
    {
        // The index advances by 16 per value, so b(3) gives bS + 48.
        return bS + i*16;
    }

    @SuppressWarnings("unchecked")
    public void addCreativeItems(ArrayList itemList)
    {
        // Adds one stack of size 1 for each value from 0 to 3. This matches the three named cases
        // in d plus its default.
        for (int damage = 0; damage < 4; ++damage)
        {
            itemList.add(new ItemStack(this, 1, damage));
        }
    }

    
    @Override
    public String d(ItemStack itemstack) {
        // Zero and any value outside 1 to 3 are named Fragment of Lost Knowledge.
        switch (itemstack.i()) {
            case 1: return "Fragment of Forbidden Knowledge";
            case 2: return "Fragment of Tainted Knowledge";
            case 3: return "Fragment of Eldritch Knowledge";
        }
        return "Fragment of Lost Knowledge";
    }
    
    public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.b;
    }
    
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
}
