/*
 * Maps the integer from itemstack.i() to a lost-artifact name in d and to a rarity line that a
 * appends to a list. Both switches are keyed by the same values, so adding a variant means adding
 * a case to each one.
 */
package thaumcraft.arcana.research;

import java.util.List;

import unnamed.ItemStack;

public class ItemArtifactLost extends ItemArtifact
{
       public ItemArtifactLost(int i)
       {
           super(i);
       }
       
       @Override
       public String d(ItemStack itemstack)
       {
           // Values 1 to 5 have their own names. Zero and every other value, negatives included,
           // fall through to the pottery name below.
           switch (itemstack.i())
           {
               case 1: 		return "Tarnished Chalice";
               case 2: 	    return  "Worn Statuette";
               case 3: 		return "Ancient Weapon";
               case 4: 		return "Ancient Seal";
               case 5: 		return "Ancient Stone Tablet";
           }
           return "Ancient Pottery";
       }
       
       public void a(ItemStack par1ItemStack, List par3List)
       {
           // Values 0 and 1 share the common tag and 2 and 3 share the uncommon tag. Any value
           // outside 0 to 5 adds nothing, so the list is left as it was.
           switch (par1ItemStack.i())
           {
           	case 0:
           		par3List.add("Common Artifact");
           		break;
               case 1:
            	   par3List.add("Common Artifact");
                   break;
               case 2:
            	   par3List.add("Uncommon Artifact");
                   break;
               case 3:
            	   par3List.add("Uncommon Artifact");
                   break;
               case 4:
            	   par3List.add("Rare Artifact");
                   break;
               case 5:
            	   par3List.add("Exceptional Artifact");
                   break;
           }
       }
       

}
