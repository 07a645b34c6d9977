/*
 * Step sound whose two name getters return the stored name prefixed with "thaumcraft.", so "gore"
 * reads as "thaumcraft.gore".
 */
package thaumcraft.world;

import unnamed.vj;

public class CustomStepSound extends vj
{
	 public CustomStepSound(String name, float volume, float pitch)
	 {
		 super(name, volume, pitch);
	 }
	
	 @Override
	 public String a()
	 {
		 return "thaumcraft." + this.a;
	 }

	 @Override
	 public String d()
	 {
		 return "thaumcraft." + this.a;
	}
}
