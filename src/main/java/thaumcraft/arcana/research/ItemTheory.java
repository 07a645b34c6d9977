/*
 * Packs a project id, a difficulty and a progress count into one int. The static helpers decode
 * and re-encode it, and b, d and a read the project and difficulty from it to choose the icon
 * index, the name and the tooltip line. updateProgress and increaseDifficulty return a new packed
 * value and leave every stack alone.
 */
package thaumcraft.arcana.research;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.List;

import thaumcraft.api.ThaumCraftApi;

import unnamed.ItemStack;
import unnamed.EnumRarity;
import unnamed.Item;

public class ItemTheory extends Item implements ITextureProvider {
    public ItemTheory(int i) {   
       super(i);
       a(true);
       g(0);
       f(1);
    }

    @Override
    public boolean isRepairable() {
        return false;
    }
    

    @Override
    public int b(int i)
    {
        // Only the low 8 bits pick the project, and each of its categories moves the index by 16.
        return bS + 16*ThaumCraftApi.getProjectCategory(getProject(i));
    }

    /**
     * This is empty, so no theory variants appear in the creative list.
     */
    public void addCreativeItems(ArrayList itemList)
    {
    }
    
    @Override
    public String d(ItemStack itemstack) {
    	return "Theory: "+ThaumCraftApi.getProjectName(getProject(itemstack.i()));
    }
    

    public void a(ItemStack itemstack, List list) {
        // Difficulties 6 to 15 fit the 4-bit field but add no line to the list.
        switch (getDifficulty(itemstack.i())) {
            case 0: list.add("Difficulty: Trivial"); break;
            case 1: list.add("Difficulty: Easy"); break;
            case 2: list.add("Difficulty: Moderate"); break;
            case 3: list.add("Difficulty: Hard"); break;
            case 4: list.add("Difficulty: Tricky"); break;
            case 5: list.add("Difficulty: Tortuous"); break;
    	}
    }
    
    public EnumRarity f(ItemStack itemstack) {
        return EnumRarity.c;
    }
    
    public String getTextureFile() {
        return "/thaumcraft/resources/items.png";
    }
    
    // metadata layout: bits 0-7 project, bits 8-11 difficulty, bits 12-15 progress
    public static int getProgress(int meta) {
    	return (meta >> 12) & 15;
    }

    public static int getDifficulty(int meta) {
    	return (meta >> 8) & 15;
    }
    
    public static int getProject(int meta) {
    	return meta & 255;
    }
    
    /**
     * The fields are OR-ed together without masking, so each input must fit its width: project 0
     * to 255, and difficulty and progress 0 to 15. For example, difficulty 2, project 5 and
     * progress 3 give 512 | 5 | 12288 = 12805.
     */
    public static int getEncodedMeta(int difficulty, int project, int progress) {
    	int md = difficulty << 8;
    	md |= project;
    	int mdprogress = progress << 12;
    	md |= mdprogress;
    	return md;
    }
  
    public static int updateProgress(int meta, int increase)
    {
    	// The sum is not capped, and getProgress reads only 4 bits, so progress 14 plus 3 reads
    	// back as 1.
    	int newProgress = ItemTheory.getProgress(meta)+increase;
    	return ItemTheory.getEncodedMeta(ItemTheory.getDifficulty(meta), ItemTheory.getProject(meta), newProgress);
    }
    
    public static int increaseDifficulty(int meta) {
    	// Difficulty 15 plus 1 writes 16 << 8, which reads back as difficulty 0 and also sets bit
    	// 12, the low bit of the progress field.
    	int newDiff = getDifficulty(meta)+1;
    	return ItemTheory.getEncodedMeta(newDiff, ItemTheory.getProject(meta), ItemTheory.getProgress(meta));
    }

}
