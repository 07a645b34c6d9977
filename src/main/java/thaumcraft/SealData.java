/*
 * World-saved data holding up to 1024 three-rune combinations in three parallel byte arrays. Index
 * i of each array together forms one entry, and -1 marks an empty slot. The constructor clears
 * every slot to -1, a(NBT) loads the arrays and b(NBT) writes them. addCombination stores a new
 * triple in the first free slot.
 */
package thaumcraft;

import unnamed.NBTTagCompound;
import unnamed.WorldSavedData;

public class SealData extends WorldSavedData
{
  public byte[] rune1 = new byte[1024];
  public byte[] rune2 = new byte[1024];
  public byte[] rune3 = new byte[1024];

  public SealData(String name) {
    super(name);

    for (int a = 0; a < 1024; a++) {
      this.rune1[a] = -1;
      this.rune2[a] = -1;
      this.rune3[a] = -1;
    }
    a();
  }

  public void a(NBTTagCompound nbt) {
    rune1 = nbt.k("rune1");
    rune2 = nbt.k("rune2");
    rune3 = nbt.k("rune3");
  }

  public void b(NBTTagCompound nbt) {
    nbt.a("rune1", rune1);
    nbt.a("rune2", rune2);
    nbt.a("rune3", rune3);
  }

  /**
   * If slots 0 and 1 hold entries, a new unknown triple goes into slot 2. A triple that is already
   * known is not added again, and if every slot is full nothing is stored.
   */
  public void addCombination(byte first, byte second, byte third) {
    if (!knownCombination(first, second, third))
    {
      for (int a = 0; a < 1024; a++) {
        if (this.rune1[a] == -1) {
          rune1[a] = first;
          rune2[a] = second;
          rune3[a] = third;
          break;
        }
      }
    }

    a();
  }

  public boolean knownCombination(byte first, byte second, byte third)
  {
    for (int a = 0; a < 1024; a++) {
      // A lookup for (-1, -1, -1) matches any empty slot.
      if ((first == rune1[a]) && (second == rune2[a]) && (third == rune3[a]))
        return true;
    }
    return false;
  }
}
