// Stand-in for Forestry's backpack kinds (forestry.api.storage.EnumBackpackType).
package forestry.api.storage;

public enum EnumBackpackType
{
	APIARIST, MINER, DIGGER, FORESTER, HUNTER, ADVENTURER, BUILDER
}
