/*
 * Gives tainted artifacts their display names in d and their rarity lines in a, both read from the
 * integer returned by itemstack.i(). The layout matches the lost artifacts: names for 1 to 5 with
 * a default, and tags for 0 to 5.
 */
package thaumcraft.arcana.research;

import java.util.List;

import unnamed.ItemStack;

public class ItemArtifactTainted extends ItemArtifact
{
       public ItemArtifactTainted(int i)
       {
           super(i);
       }
       
       @Override
       public String d(ItemStack itemstack)
       {
           // Zero and any value that has no case here, such as 6 or -1, are shown as Taint Spores.
           switch (itemstack.i())
           {
               case 1: 		return "Tainted Organ";
               case 2: 	    return  "Tainted Fruit";
               case 3: 		return "Tainted Branch";
               case 4: 		return "Intact Taintspore Pod";
               case 5: 		return "Writhing Taint Tendrils";
           }
           return "Taint Spores";
       }
       
       public void a(ItemStack par1ItemStack, List par3List)
       {
           // Zero gets the same line as 1, 2 shares its line with 3, and any value outside 0 to 5
           // appends no line.
           switch (par1ItemStack.i())
           {
		       	case 0:
		       		par3List.add("Common Tainted Artifact");
		       		break;
               case 1:
            	   par3List.add("Common Tainted Artifact");
                   break;
               case 2:
            	   par3List.add("Uncommon Tainted Artifact");
                   break;
               case 3:
            	   par3List.add("Uncommon Tainted Artifact");
                   break;
               case 4:
            	   par3List.add("Rare Tainted Artifact");
                   break;
               case 5:
            	   par3List.add("Exceptional Tainted Artifact");
                   break;
           }
       }
       

}
