// Stand-in for the game's math helpers (MathHelper, obfuscated gk).
package unnamed;

import java.util.Random;

public class MathHelper
{
	/**
	 * The game reads sin and cos from a precomputed table, so its results are rounded; this stub
	 * calls Math.sin and Math.cos directly, so values can differ slightly from the game's.
	 */
	public static float sin(float f) { return (float) Math.sin(f); }
	public static float cos(float f) { return (float) Math.cos(f); }
	public static float sqrt_float(float f) { return (float) Math.sqrt(f); }
	public static float sqrt_double(double d) { return (float) Math.sqrt(d); }
	public static int floor_float(float f) { int i = (int) f; return f < i ? i - 1 : i; }
	public static int floor_double(double d) { int i = (int) d; return d < i ? i - 1 : i; }
	public static long floor_double_long(double d) { long l = (long) d; return d < l ? l - 1L : l; }
	public static int func_40346_b(double d) { return (int) (d >= 0.0D ? d : -d + 1.0D); }
	public static float abs(float f) { return f >= 0.0F ? f : -f; }
	public static double abs_max(double a, double b) { return Math.max(Math.abs(a), Math.abs(b)); }
	public static int bucketInt(int i, int size) { return i < 0 ? -((-i - 1) / size) - 1 : i / size; }
	public static int clamp_int(int v, int min, int max) { return v < min ? min : (v > max ? max : v); }
	public static float clamp_float(float v, float min, float max) { return v < min ? min : (v > max ? max : v); }
	public static float clamp(float v, float min, float max) { return clamp_float(v, min, max); }
	public static int floor(double d) { return floor_double(d); }
	public static boolean stringNullOrLengthZero(String s) { return s == null || s.length() == 0; }
	public static int getRandomIntegerInRange(Random r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }

	public static float a(float f) { return sin(f); }
	public static float b(float f) { return cos(f); }
	public static float c(float f) { return sqrt_float(f); }
	public static float a(double d) { return sqrt_double(d); }
	public static int d(float f) { return floor_float(f); }
	public static int c(double d) { return floor_double(d); }
	public static long d(double d) { return floor_double_long(d); }
	public static int b(double d) { return func_40346_b(d); }
	public static float e(float f) { return abs(f); }
	public static double a(double a, double b) { return abs_max(a, b); }
	public static int a(int i, int size) { return bucketInt(i, size); }
	public static int a(int v, int min, int max) { return clamp_int(v, min, max); }
	public static float a(float v, float min, float max) { return clamp_float(v, min, max); }
	public static boolean a(String s) { return stringNullOrLengthZero(s); }
	public static int a(Random r, int min, int max) { return getRandomIntegerInRange(r, min, max); }
}
