// Stand-in for the game's compressed NBT file reader and writer (CompressedStreamTools, obfuscated at).
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound read(File file) throws IOException
	{
		DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)));
		try
		{
			NBTBase tag = NBTBase.readNamedTag(in);
			if (!(tag instanceof NBTTagCompound))
				throw new IOException("root tag must be a compound");
			return (NBTTagCompound) tag;
		}
		finally
		{
			in.close();
		}
	}

	public static void write(NBTTagCompound tag, File file) throws IOException
	{
		file.getAbsoluteFile().getParentFile().mkdirs();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)));
		try
		{
			NBTBase.writeNamedTag(tag, out);
		}
		finally
		{
			out.close();
		}
	}
}
