/*
 * Runs a research block that owns a 13-slot inventory: slot 0 holds the subject, slots 1 and 2
 * hold helper items, slot 3 holds paper and slots 4 to 12 receive results. On the server,
 * updateEntity counts ticks while a subject and paper are present, and when the count reaches
 * researchMaxTime it calls getResearchResult, which makes random rolls to advance theories or
 * produce theories, knowledge fragments or discoveries. calculateBonuses sets the public success,
 * failure and loss values from the slot contents and nearby boosters, and getResearchResult then
 * spends them. researchMaxTime and bonusTime use -1 to mean "recompute on the next tick";
 * onInventoryChanged and each completed cycle set that value. The class also saves its state to
 * NBT, maps block sides to slot ranges and rotates through four orientations.
 */
package thaumcraft.arcana.research;

import forge.ISidedInventory;

import java.util.ArrayList;

import thaumcraft.ITileGui;
import thaumcraft.api.IRotatable;
import thaumcraft.api.ThaumCraftApi;

import unnamed.ThaumCraftCore;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.EnumRarity;
import unnamed.EntityItem;
import unnamed.MathHelper;
import unnamed.IInventory;
import unnamed.TileEntity;
import unnamed.GuiContainer;
import unnamed.Item;
import unnamed.mod_ThaumCraft;
import unnamed.NBTTagList;
import unnamed.EntityPlayer;

public class TileResearcher extends TileEntity implements IInventory, ISidedInventory, IRotatable, ITileGui
{
    /**
     * Indexed as follows: 0 is the subject, 1 and 2 are helpers, 3 is paper, and 4 to 12 are
     * outputs filled by addItemToAvailableSlot.
     */
    private ItemStack[] researchItemStacks;
    /**
     * Ticks counted toward researchMaxTime. It resets to 0 whenever the subject or paper is
     * missing.
     */
    public int researchTime;
    /**
     * A value of -1 means stale. updateEntity then rebuilds it from getBaseTime minus bonusTime,
     * with a floor of 20 ticks.
     */
    public int researchMaxTime;
    /**
     * Set by calculateBoosters. A value of -1 forces researchMaxTime to be recomputed. It is not
     * saved to NBT, so a newly loaded tile starts at -1 and recomputes on its first tick.
     */
    private int bonusTime;
    private int bonusSuccess;
    int bonusLoss;
    /**
     * These are percent thresholds compared with nextInt(100) rolls in getResearchResult. For
     * ordinary subjects, success is instead a pool that is spent across several rolls.
     */
    public int success;
    public int failure;
    public int loss;
    public int orientation;
    /**
     * True only on ticks where researchTime advanced. It gates the scribble sound.
     */
    public boolean worked;

    public TileResearcher()
    {
        this.researchTime = 0;
        this.researchMaxTime = -1;
        this.bonusTime = -1;
        this.bonusSuccess = 0;
        this.bonusLoss = 0;
        this.success = 0;
        this.failure = 0;
        this.loss = 0;
        this.orientation = 0;
        // There are 13 slots in total: subject, two helpers, paper, and nine outputs.
        this.researchItemStacks = new ItemStack[13];
        this.orientation = 0;
    }

    @Override
    public GuiContainer getGui(EntityPlayer player)
    {
        return new GuiResearcher(player.inventory, this);
    }

    @Override
    public int getSizeInventory()
    {
        return this.researchItemStacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int i)
    {
        return this.researchItemStacks[i];
    }

    @Override
    public ItemStack decrStackSize(int i, int j)
    {
        if (this.researchItemStacks[i] != null)
        {
            // When the request covers the whole stack, the stack itself is handed over and the
            // slot is emptied. For example, a stack of 3 asked for 5 returns all 3.
            if (this.researchItemStacks[i].stackSize <= j)
            {
                ItemStack itemstack = this.researchItemStacks[i];
                this.researchItemStacks[i] = null;
                return itemstack;
            }

            // Otherwise the stack is split. For example, a stack of 5 asked for 2 returns 2 and
            // leaves 3; the zero check then clears the slot if the split emptied it.
            ItemStack itemstack1 = this.researchItemStacks[i].splitStack(j);

            if (this.researchItemStacks[i].stackSize == 0)
            {
                this.researchItemStacks[i] = null;
            }

            return itemstack1;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setInventorySlotContents(int i, ItemStack itemstack)
    {
        this.researchItemStacks[i] = itemstack;

        // The stack is capped at 64 in place, so the caller's ItemStack object is itself changed.
        if (itemstack != null && itemstack.stackSize > this.getInventoryStackLimit())
        {
            itemstack.stackSize = this.getInventoryStackLimit();
        }
    }

    public String getInvName()
    {
        return "Quaesitum";
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound)
    {
        super.readFromNBT(nbttagcompound);
        this.researchTime = nbttagcompound.getInteger("researchTime");
        this.researchMaxTime = nbttagcompound.getInteger("researchMaxTime");
        this.orientation = nbttagcompound.getShort("orientation");
        NBTTagList nbttaglist = nbttagcompound.getTagList("Items");
        // The slot array is reallocated, so any slot missing from the saved list ends up empty.
        this.researchItemStacks = new ItemStack[this.getSizeInventory()];

        for (int i = 0; i < nbttaglist.tagCount(); ++i)
        {
            NBTTagCompound nbttagcompound1 = (NBTTagCompound)nbttaglist.tagAt(i);
            byte byte0 = nbttagcompound1.getByte("SlotResearch");

            // Saved entries whose slot byte falls outside 0 to 12 are ignored.
            if (byte0 >= 0 && byte0 < this.researchItemStacks.length)
            {
                this.researchItemStacks[byte0] = ItemStack.loadItemStackFromNBT(nbttagcompound1);
            }
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound)
    {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setInteger("researchTime", this.researchTime);
        nbttagcompound.setInteger("researchMaxTime", this.researchMaxTime);
        nbttagcompound.setShort("orientation", (short)this.orientation);
        NBTTagList nbttaglist = new NBTTagList();

        // Only occupied slots are written, each one tagged with its index under "SlotResearch" so
        // that readFromNBT can put it back in the same slot.
        for (int i = 0; i < this.researchItemStacks.length; ++i)
        {
            if (this.researchItemStacks[i] != null)
            {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.setByte("SlotResearch", (byte)i);
                this.researchItemStacks[i].writeToNBT(nbttagcompound1);
                nbttaglist.appendTag(nbttagcompound1);
            }
        }

        nbttagcompound.setTag("Items", nbttaglist);
    }

    public int getInventoryStackLimit()
    {
        return 64;
    }

    /**
     * Ticks left before the scribble sound may play again.
     */
    int soundDelay = 0;

    private boolean checkStacks()
    {
        // Research can run only when slot 3 holds paper and slot 0 holds any item. Helper slots
        // are optional.
        return this.getStackInSlot(3) != null && this.getStackInSlot(3).isItemEqual(new ItemStack(Item.paper)) ? (this.getStackInSlot(0) == null ? false : true) : false;
    }

    @Override
    public void updateEntity()
    {
        super.updateEntity();
        this.worked = false;
        boolean flag = false;

        // All research logic runs on the server only; clients just see the synced results.
        if (!this.worldObj.isRemote)
        {
            if (!this.checkStacks())
            {
                this.researchTime = 0;
            }

            // This catches the -1 markers left by the constructor, by onInventoryChanged or by a
            // finished cycle. For example, a base time of 130 with a bonusTime of 8 gives 122
            // ticks.
            if (this.researchMaxTime == -1 || this.bonusTime == -1)
            {
                this.calculateBonuses();
                this.researchMaxTime = this.getBaseTime() - this.bonusTime;

                if (this.researchMaxTime < 20)
                {
                    this.researchMaxTime = 20;
                }
            }

            if (this.checkStacks() && this.researchTime < this.researchMaxTime)
            {
                ++this.researchTime;
                this.worked = true;
            }

            // getResearchResult may consume the subject or the last paper, so checkStacks can be
            // false afterwards. The flag lets the reset block below still run in that case.
            if (this.checkStacks() && this.researchTime >= this.researchMaxTime)
            {
                flag = true;
                this.getResearchResult();
            }

            if ((this.checkStacks() || flag) && this.researchTime >= this.researchMaxTime)
            {
                flag = true;
                // Clearing all three values starts the next cycle from zero with recomputed times.
                this.researchTime = 0;
                this.researchMaxTime = -1;
                this.bonusTime = -1;
            }

            // The sound plays at most once every 110 ticks while research advances.
            if (this.worked && this.soundDelay <= 0)
            {
                this.soundDelay = 110;
                this.worldObj.playSoundEffect((double)((float)this.xCoord + 0.5F), (double)((float)this.yCoord + 0.5F), (double)((float)this.zCoord + 0.5F), "thaumcraft.scribble", 0.1F, 1.0F);
            }

            if (this.soundDelay > 0)
            {
                --this.soundDelay;
            }

            // After a completed cycle the inventory has changed, so bonuses are recalculated and
            // the times are marked for rebuilding.
            if (flag)
            {
                this.onInventoryChanged();
            }
        }
    }

    @Override
    public void onInventoryChanged()
    {
        super.onInventoryChanged();
        // Keeps the public success, failure and loss values current for the new contents. The -1
        // markers then make the next updateEntity rebuild researchMaxTime.
        this.calculateBonuses();
        this.researchMaxTime = -1;
        this.bonusTime = -1;
    }

    private int getBaseTime()
    {
        int base = 130;
        int mod;

        // Each difficulty step above 2 adds 30 ticks and each step below 2 removes 30. For
        // example, difficulty 4 gives 130 + 60 = 190, and difficulty 0 gives 70. Any subject that
        // is not a theory uses 130.
        if (this.getStackInSlot(0) != null && this.getStackInSlot(0).getItem() instanceof ItemTheory)
        {
            mod = ItemTheory.getDifficulty(this.getStackInSlot(0).getItemDamage()) - 2;
            mod *= 30;
            base += mod;
        }

        return base;
    }

    private void calculateBoosters()
    {
        // Index 0 counts the weaker boosters and index 1 the stronger ones. For example, counts of
        // {2, 1} give a bonusTime of 8, a bonusSuccess of 4 and a bonusLoss of 1.
        int[] boosters = ThaumCraftCore.calculateResearchBoosters(this.worldObj, this.xCoord, this.yCoord, this.zCoord);
        this.bonusTime = boosters[0] * 2 + boosters[1] * 4;
        this.bonusSuccess = boosters[0] + boosters[1] * 2;
        this.bonusLoss = boosters[1];
    }

    private void calculateBonuses()
    {
        this.calculateBoosters();
        // The values are zeroed first, so an empty subject slot leaves success, failure and loss
        // at 0.
        this.success = 0;
        this.failure = 0;
        this.loss = 0;
        float bsmod;
        int idx;
        int value;

        if (this.getStackInSlot(0) != null && this.getStackInSlot(0).getItem() instanceof ItemTheory)
        {
            int md = this.getStackInSlot(0).getItemDamage();
            int difficulty = ItemTheory.getDifficulty(md);
            int project = ItemTheory.getProject(md);
            int category = ThaumCraftApi.getProjectCategory(project);
            int progress = ItemTheory.getProgress(md);
            // For example, difficulty 3 with a bonusSuccess of 4 gives bsmod = 18 and bs = 1.3, so
            // success = round(32 × 1.3) = 42. The clamp to the range 5 to 90 applies before
            // helpers are added, so helpers can push the total past 90.
            bsmod = (float)(difficulty * difficulty * 2);
            float bs = (float)(this.bonusSuccess + 100) / 80.0F;
            this.success = MathHelper.clamp_int(Math.round((50.0F - bsmod) * bs), 5, 90);
            // Failure grows with the square of the difficulty and has a floor of 5. For example,
            // difficulty 3 with a bonusLoss of 1 gives 5 + 9 − 1 = 13.
            this.failure = Math.max(5, 5 + difficulty * difficulty - this.bonusLoss);

            for (idx = 0; idx < 2; ++idx)
            {
                if (this.getStackInSlot(idx + 1) != null)
                {
                    value = ThaumCraftApi.getResearchValue(this.getStackInSlot(idx + 1));

                    // A helper whose research category matches the theory's project category adds
                    // its full value. Any other helper adds half its value, and at least 1.
                    if (category == ThaumCraftApi.getResearchCategory(this.getStackInSlot(idx + 1)))
                    {
                        this.success += value;
                    }
                    else
                    {
                        this.success += Math.max(1, value / 2);
                    }
                }
            }

            this.loss = 100 - this.bonusLoss;
        }
        else if (this.getStackInSlot(0) != null && this.getStackInSlot(0).getItem() instanceof ItemKnowledgeFragment)
        {
            // With no boosters the multiplier is 2, so success starts at 25.
            bsmod = (float)(this.bonusSuccess + 100) / 50.0F;
            this.success = Math.round(12.5F * bsmod);

            for (idx = 0; idx < 2; ++idx)
            {
                if (this.getStackInSlot(idx + 1) != null)
                {
                    value = ThaumCraftApi.getResearchValue(this.getStackInSlot(idx + 1));

                    // Here the fragment's damage value stands for its category. A matching helper
                    // adds half its value, and any other helper adds a third, each at least 1.
                    if (this.getStackInSlot(0).getItemDamage() == ThaumCraftApi.getResearchCategory(this.getStackInSlot(idx + 1)))
                    {
                        this.success += Math.max(1, value / 2);
                    }
                    else
                    {
                        this.success += Math.max(1, value / 3);
                    }
                }
            }

            this.loss = 80 - this.bonusLoss;
        }
        else if (this.getStackInSlot(0) != null)
        {
            // For an ordinary item, success is the item's own research value scaled by the
            // boosters. For example, a value of 20 with a bonusSuccess of 10 gives round(20 × 1.1)
            // = 22.
            bsmod = (float)(this.bonusSuccess + 100) / 100.0F;
            this.success = Math.round((float)ThaumCraftApi.getResearchValue(this.getStackInSlot(0)) * bsmod);
            int category = ThaumCraftApi.getResearchCategory(this.getStackInSlot(0));

            for (idx = 0; idx < 2; ++idx)
            {
                if (this.getStackInSlot(idx + 1) != null)
                {
                    value = ThaumCraftApi.getResearchValue(this.getStackInSlot(idx + 1));

                    if (category == ThaumCraftApi.getResearchCategory(this.getStackInSlot(idx + 1)))
                    {
                        this.success += value;
                    }
                    else
                    {
                        this.success += Math.max(1, value / 2);
                    }
                }
            }

            this.loss = 75 - this.bonusLoss;
        }
    }

    private void getResearchResult()
    {
        // The values are recalculated here so that the rolls use the current contents and
        // boosters, and so the rarity reductions below start from a fresh loss value.
        this.calculateBonuses();
        int r;

        int idx;

        if (this.getStackInSlot(0) != null && this.getStackInSlot(0).getItem() instanceof ItemTheory)
        {
            int md = this.getStackInSlot(0).getItemDamage();
            r = this.worldObj.rand.nextInt(100);

            if (r < this.success)
            {
                // Success adds one progress step to the theory, reusing md from before this
                // change.
                this.getStackInSlot(0).setItemDamage(ItemTheory.updateProgress(md, 1));

                // At 5 progress steps the theory becomes a discovery item for its project, and the
                // theory and one paper are consumed. Paper is used up only at this point in the
                // theory branch.
                if (ItemTheory.getProgress(this.getStackInSlot(0).getItemDamage()) >= 5)
                {
                    this.addItemToAvailableSlot(new ItemStack(mod_ThaumCraft.itemDiscovery, 1, ItemTheory.getProject(this.getStackInSlot(0).getItemDamage())));
                    this.decrStackSize(0, 1);
                    this.decrStackSize(3, 1);
                }
            }
            else
            {
                // A missed success gets a second roll against failure.
                r = this.worldObj.rand.nextInt(100);

                if (r < this.failure)
                {
                    // Failure first removes a progress step. With no progress left there is a 1 in
                    // 20 chance to raise the difficulty, and at difficulty 5 the theory is
                    // destroyed instead.
                    if (ItemTheory.getProgress(this.getStackInSlot(0).getItemDamage()) > 0)
                    {
                        this.getStackInSlot(0).setItemDamage(ItemTheory.updateProgress(md, -1));
                    }
                    else if (this.worldObj.rand.nextInt(20) == 0)
                    {
                        if (ItemTheory.getDifficulty(this.getStackInSlot(0).getItemDamage()) < 5)
                        {
                            this.getStackInSlot(0).setItemDamage(ItemTheory.increaseDifficulty(this.getStackInSlot(0).getItemDamage()));
                        }
                        else
                        {
                            this.decrStackSize(0, 1);
                        }
                    }
                }
            }

            // Only helper slots 1 and 2 are at risk here. Rarity reductions add up across the
            // loop, so the slot 2 roll also benefits from slot 1's rarity.
            for (idx = 1; idx < 3; ++idx)
            {
                if (this.getStackInSlot(idx) != null)
                {
                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.uncommon)
                    {
                        this.loss -= 5;
                    }

                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.rare)
                    {
                        this.loss -= 10;
                    }

                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.epic)
                    {
                        this.loss -= 15;
                    }

                    if (this.worldObj.rand.nextInt(100) < this.loss)
                    {
                        this.decrStackSize(idx, 1);
                    }
                }
            }
        }
        else if (this.getStackInSlot(0) != null && this.getStackInSlot(0).getItem() instanceof ItemKnowledgeFragment)
        {
            // One roll against success decides whether a new theory or fragment is produced in the
            // fragment's category.
            r = this.worldObj.rand.nextInt(100);

            if (r < this.success)
            {
                this.addRandomTheoryResult(ThaumCraftApi.getResearchCategory(this.getStackInSlot(0)));
            }

            // This loop starts at slot 0, so the fragment itself can also be consumed by the loss
            // roll.
            for (idx = 0; idx < 3; ++idx)
            {
                if (this.getStackInSlot(idx) != null)
                {
                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.uncommon)
                    {
                        this.loss -= 5;
                    }

                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.rare)
                    {
                        this.loss -= 10;
                    }

                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.epic)
                    {
                        this.loss -= 15;
                    }

                    if (this.worldObj.rand.nextInt(100) < this.loss)
                    {
                        this.decrStackSize(idx, 1);
                    }
                }
            }
        }
        else if (this.getStackInSlot(0) != null)
        {
            // success works as a pool. Each roll below it yields a result and spends part of the
            // pool, until a roll meets or exceeds what is left or the paper runs out.
            while (this.success > 0 && this.getStackInSlot(3) != null)
            {
                r = this.worldObj.rand.nextInt(100);

                // Each rare item in slots 0 to 2 lowers the roll by 2 and each epic item lowers it
                // by 4, which can make it negative.
                for (idx = 0; idx < 3; ++idx)
                {
                    if (this.getStackInSlot(idx) != null && this.getStackInSlot(idx).getRarity() == EnumRarity.rare)
                    {
                        r -= 2;
                    }
                }

                for (idx = 0; idx < 3; ++idx)
                {
                    if (this.getStackInSlot(idx) != null && this.getStackInSlot(idx).getRarity() == EnumRarity.epic)
                    {
                        r -= 4;
                    }
                }

                if (r >= this.success)
                {
                    break;
                }

                // A special project result costs 50 from the pool. Otherwise the cost depends on
                // the roll: for example, with a pool of 40 a roll of 12 yields a fragment and
                // leaves 28, and a next roll of 30 stops the loop. A roll of 0 yields a fragment
                // without shrinking the pool.
                if (this.addSpecialResult())
                {
                    this.success -= 50;
                }
                else if (r >= 0)
                {
                    this.success -= r;
                    this.addFragmentResult(ThaumCraftApi.getResearchCategory(this.getStackInSlot(0)));
                }
                else
                {
                    // A negative roll, which is possible only through rarity, spends a flat 25 and
                    // tries for a theory instead.
                    this.success -= 25;
                    this.addRandomTheoryResult(ThaumCraftApi.getResearchCategory(this.getStackInSlot(0)));
                }
            }

            // All three input slots face the loss roll here, with rarity reductions adding up
            // across them just as in the other branches.
            for (idx = 0; idx < 3; ++idx)
            {
                if (this.getStackInSlot(idx) != null)
                {
                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.uncommon)
                    {
                        this.loss -= 5;
                    }

                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.rare)
                    {
                        this.loss -= 10;
                    }

                    if (this.getStackInSlot(idx).getRarity() == EnumRarity.epic)
                    {
                        this.loss -= 15;
                    }

                    if (this.worldObj.rand.nextInt(100) < this.loss)
                    {
                        this.decrStackSize(idx, 1);
                    }
                }
            }
        }
    }

    private boolean addSpecialResult()
    {
        // These are the project indices that slot 0 can lead to. Each one is considered only if it
        // is not yet researched and its requisites are met.
        int[] possibilities = ThaumCraftApi.getResearchSpecial(this.getStackInSlot(0));

        if (possibilities != null)
        {
            for (int idx = 0; idx < possibilities.length; ++idx)
            {
                int index = possibilities[idx];

                if (!ThaumCraftApi.Research.contains(Integer.valueOf(index)) && ThaumCraftApi.hasResearchRequisites(index))
                {
                    int chance = 0;

                    // An unrestricted project passes only on nextInt(33) == 0, a 1 in 33 chance. A
                    // restricted project passes on values 0 to 11, a 12 in 33 chance.
                    if (ThaumCraftApi.getProjectRestriction(index))
                    {
                        chance = 11;
                    }

                    if (this.worldObj.rand.nextInt(33) <= chance)
                    {
                        int diff = ThaumCraftApi.getProjectDifficulty(index);

                        // The difficulty shifts by −2 with 10% chance, by −1 with 20%, stays the
                        // same with 40%, shifts by +1 with 20% and by +2 with 10%, and is then
                        // clamped to the range 0 to 5. For example, a base of 5 rolled +2 stays at
                        // 5.
                        switch (this.worldObj.rand.nextInt(10))
                        {
                            case 0:
                                diff -= 2;
                                break;

                            case 1:
                            case 2:
                                --diff;
                                break;

                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            default:
                                break;

                            case 7:
                            case 8:
                                ++diff;
                                break;

                            case 9:
                                diff += 2;
                                break;
                        }

                        if (diff > 5)
                        {
                            diff = 5;
                        }

                        if (diff < 0)
                        {
                            diff = 0;
                        }

                        // The theory is encoded with zero progress. The method returns after the
                        // first project that passes, so each call produces at most one special
                        // theory.
                        int md = ItemTheory.getEncodedMeta(diff, index, 0);
                        ItemStack result = new ItemStack(mod_ThaumCraft.itemTheory, 1, md);
                        this.addItemToAvailableSlot(result);
                        this.decrStackSize(3, 1);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void addFragmentResult(int category)
    {
        // The category is used as the damage value, which is how calculateBonuses later reads a
        // fragment's category.
        ItemStack result = new ItemStack(mod_ThaumCraft.itemKnowledgeFragment, 1, category);
        this.decrStackSize(3, 1);
        this.addItemToAvailableSlot(result);
    }

    /**
     * With no eligible project, it gives a fragment of the category instead. Half the time it also
     * gives a second fragment of a random category from 0 to 3, which takes another paper, if
     * there is one.
     */
    private void addRandomTheoryResult(int category)
    {
        // A project is picked only among those that are unrestricted in this category. Restricted
        // projects can be reached only through addSpecialResult.
        int project = this.findResearchProject(category);

        if (project == -1)
        {
            this.addFragmentResult(category);

            if (this.worldObj.rand.nextBoolean() && this.getStackInSlot(3) != null)
            {
                this.addFragmentResult(this.worldObj.rand.nextInt(4));
            }
        }
        else
        {
            // This uses the same difficulty shift and clamp to the range 0 to 5 as
            // addSpecialResult, and the new theory starts at zero progress.
            int diff = ThaumCraftApi.getProjectDifficulty(project);

            switch (this.worldObj.rand.nextInt(10))
            {
                case 0:
                    diff -= 2;
                    break;

                case 1:
                case 2:
                    --diff;
                    break;

                case 3:
                case 4:
                case 5:
                case 6:
                default:
                    break;

                case 7:
                case 8:
                    ++diff;
                    break;

                case 9:
                    diff += 2;
                    break;
            }

            if (diff > 5)
            {
                diff = 5;
            }

            if (diff < 0)
            {
                diff = 0;
            }

            int md = ItemTheory.getEncodedMeta(diff, project, 0);
            ItemStack result = new ItemStack(mod_ThaumCraft.itemTheory, 1, md);
            // Exactly one paper is consumed for the theory.
            this.decrStackSize(3, 1);
            this.addItemToAvailableSlot(result);
        }
    }

    private int findResearchProject(int category)
    {
        ArrayList projectList = new ArrayList();

        // Project indices are positions in researchProjects. A project qualifies when its category
        // matches, it is not restricted, it is not already in Research and its requisites are met.
        for (int idx = 0; idx < ThaumCraftApi.researchProjects.size(); ++idx)
        {
            if (ThaumCraftApi.getProjectCategory(idx) == category && !ThaumCraftApi.getProjectRestriction(idx) && !ThaumCraftApi.Research.contains(Integer.valueOf(idx)) && ThaumCraftApi.hasResearchRequisites(idx))
            {
                projectList.add(Integer.valueOf(idx));
            }
        }

        // The pick is uniform over the projects that qualify, and -1 tells the caller that none
        // do.
        return projectList.size() == 0 ? -1 : ((Integer)projectList.get(this.worldObj.rand.nextInt(projectList.size()))).intValue();
    }

    private void addItemToAvailableSlot(ItemStack item)
    {
        int slot;

        // The first pass adds one to an equal output stack that is not yet full. This adds exactly
        // one item whatever the incoming stack size is, which matches every caller here, since
        // each passes a stack of 1.
        for (slot = 4; slot < 13; ++slot)
        {
            if (this.getStackInSlot(slot) != null && this.getStackInSlot(slot).isItemEqual(item) && this.getStackInSlot(slot).stackSize < this.getStackInSlot(slot).getMaxStackSize())
            {
                ++this.getStackInSlot(slot).stackSize;
                return;
            }
        }

        // The second pass places the stack in the first empty output slot, from 4 to 12.
        for (slot = 4; slot < 13; ++slot)
        {
            if (this.getStackInSlot(slot) == null)
            {
                this.setInventorySlotContents(slot, item);
                return;
            }
        }

        // With every output slot full, the result is dropped into the world at the block's centre.
        EntityItem entityitem = new EntityItem(this.worldObj, (float)this.xCoord + 0.5F, (float)this.yCoord + 0.5F, (float)this.zCoord + 0.5F, item);
        entityitem.s = 0.20000000298023224D;
        this.worldObj.spawnEntityInWorld(entityitem);
    }

    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        // The block at this position must still be this tile, and the player must be within 8
        // blocks, since 64 is 8 squared.
        return this.worldObj.getBlockTileEntity(this.xCoord, this.yCoord, this.zCoord) != this ? false : entityplayer.getDistanceSq((double)this.xCoord + 0.5D, (double)this.yCoord + 0.5D, (double)this.zCoord + 0.5D) <= 64.0D;
    }

    public void openChest() {}
    public void closeChest() {}


    public int getStartInventorySide(int side)
    {
        // Side 1 reaches the paper slot 3, side 0 reaches slots 0 to 2, and every other side
        // reaches the outputs starting at 4.
        return side == 1 ? 3 : (side == 0 ? 0 : 4);
    }

    public int getSizeInventorySide(int side)
    {
        // These sizes pair with getStartInventorySide: 1 slot for paper, 3 input slots, and 9
        // outputs covering slots 4 to 12.
        return side == 1 ? 1 : (side == 0 ? 3 : 9);
    }

    public boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        return true;
    }

    @Override
    public ItemStack getStackInSlotOnClosing(int slot)
    {
        // Hands over the whole stack and clears the slot without splitting, returning null for an
        // empty slot.
        if (this.researchItemStacks[slot] != null)
        {
            ItemStack stack = this.researchItemStacks[slot];
            this.researchItemStacks[slot] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

	@Override
	public boolean rotate() {
		// Cycles the orientation through 0 to 3, so 3 goes to 4, which is then wrapped back to 0.
		++orientation;
        if (orientation > 3)
            orientation -=4;
		return true;
	}
}
