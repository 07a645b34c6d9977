// Stand-in for Forge's texture-sheet interface of blocks and items (forge.ITextureProvider).
package forge;

public interface ITextureProvider
{
	public String getTextureFile();
}
