// Stand-in for the game's block step sound (StepSound, obfuscated vj).
package unnamed;

public class vj
{
	public final String stepSoundName, a;
	public final float stepSoundVolume, b;
	public final float stepSoundPitch, c;

	public vj(String name, float volume, float pitch)
	{
		stepSoundName = a = name;
		stepSoundVolume = b = volume;
		stepSoundPitch = c = pitch;
	}

	public float getVolume() { return b(); }
	public float getPitch() { return c(); }
	public String getBreakSound() { return a(); }
	public String getStepSound() { return d(); }
	public String getSoundName() { return stepSoundName; }
	public float b() { return stepSoundVolume; }
	public float c() { return stepSoundPitch; }
	public String a() { return "step." + stepSoundName; }
	public String d() { return "step." + stepSoundName; }
}
