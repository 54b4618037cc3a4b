/*
 * Seeded gradient noise: the constructor and setSeed fill the per-instance perm, grad1 and grad2
 * tables from java.util.Random, while grad3 is built once for the class. noise1D and noise2D map a
 * coordinate to its lattice cell through perm, take gradient contributions at the cell corners and
 * blend them with the fade curve.
 */
package com.fendario.starbox;

import java.util.Random;

public class PerlinNoise {
	private static double[][] grad3;

	static {
		grad3 = new double[32][3];
		// Row 3 is the diagonal with every component √(1/3), a unit vector; rows 0 to 2 are filled
		// next and rows 0 to 3 become the base block.
		grad3[3][2] = Math.sqrt(1.0D / 3.0D);
		grad3[3][1] = Math.sqrt(1.0D / 3.0D);
		grad3[3][0] = Math.sqrt(1.0D / 3.0D);
		double sqrt5 = Math.sqrt(0.5D);
		double k = Math.sqrt(2.0D + sqrt5 + sqrt5);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				grad3[i][j] = ((i == j) ? (1.0D + sqrt5 + sqrt5) : sqrt5) / k;
		// mirror the base gradients into every octant
		for (int a = 0; a <= 1; a++)
			for (int b = 0; b <= 1; b++)
				for (int c = 0; c <= 1; c++) {
					// ii runs 1 to 7 from the three sign bits and fills rows ii*4 to ii*4+3, so
					// the 8 blocks of 4 cover all 32 rows; for example a=1, b=0, c=1 gives rows 20
					// to 23 with x and z negated.
					int ii = a + b * 2 + c * 4;
					if (ii > 0)
						for (int j = 0; j < 4; j++) {
							grad3[ii * 4 + j][0] = ((a == 0) ? 1 : -1) * grad3[j][0];
							grad3[ii * 4 + j][1] = ((b == 0) ? 1 : -1) * grad3[j][1];
							grad3[ii * 4 + j][2] = ((c == 0) ? 1 : -1) * grad3[j][2];
						}
				}
	}

	/**
	 * perm is read at perm[i] + j, at most 255 + 255 = 510, so a doubled 256-entry table with two
	 * extra slots stays in range.
	 */
	private int[] perm = new int[514];

	private double[][] grad2 = new double[514][2];

	private double[] grad1 = new double[514];

	public PerlinNoise(int seed) {
		initialize(seed);
	}

	private double lerp(double t, double v0, double v1) {
		return v0 + t * (v1 - v0);
	}

	/**
	 * grad2 candidates are kept only when ||x| − |y|| is at least 0.4, so the norm here is never
	 * zero.
	 */
	private void normalize(double[] vec2) {
		double norm = Math.sqrt(vec2[0] * vec2[0] + vec2[1] * vec2[1]);
		vec2[0] = vec2[0] / norm;
		vec2[1] = vec2[1] / norm;
	}

	/**
	 * Smoothstep 3t² − 2t³: fade(0) = 0, fade(0.5) = 0.5, fade(1) = 1, with zero slope at both
	 * ends.
	 */
	private double fade(double t) {
		return t * t * (3.0D - t - t);
	}

	private final void initialize(int seed) {
		Random r = new Random(seed);
		int i;
		for (i = 0; i < 256; i++) {
			this.perm[i] = i;
			this.grad1[i] = r.nextDouble() * 2.0D - 1.0D;
			double x, y;
			// Rejection sampling keeps points inside the unit disc, with neither coordinate more
			// than 2.5 times the other and magnitudes at least 0.4 apart.
			do {
				x = r.nextDouble() * 2.0D - 1.0D;
				y = r.nextDouble() * 2.0D - 1.0D;
			} while (x * x + y * y > 1.0D || Math.abs(x) > 2.5D * Math.abs(y) || Math.abs(y) > 2.5D * Math.abs(x) || Math.abs(
					Math.abs(x) - Math.abs(y)) < 0.4D);
			this.grad2[i][0] = x;
			this.grad2[i][1] = y;
			normalize(this.grad2[i]);
			// draws a 3D sample that is then discarded; it only advances the random sequence
			double x3, y3, z3, ax, ay, az, mn, mx;
			do {
				x3 = r.nextDouble() * 2.0D - 1.0D;
				y3 = r.nextDouble() * 2.0D - 1.0D;
				z3 = r.nextDouble() * 2.0D - 1.0D;
				ax = Math.abs(x3);
				ay = Math.abs(y3);
				az = Math.abs(z3);
				mn = Math.min(ax, Math.min(ay, az));
				mx = Math.max(ax, Math.max(ay, az));
			} while (x3 * x3 + y3 * y3 + z3 * z3 > 1.0D || mx > 4.0D * mn || Math.min(Math.abs(ax - ay), Math.min(
					Math.abs(ax - az), Math.abs(ay - az))) < 0.2D);
		}
		// shuffle the permutation table
		while (--i > 0) {
			// i starts at 255 and runs down to 1, and each slot swaps with a j from the low 8 bits
			// of nextLong, anywhere in 0 to 255.
			int k = this.perm[i];
			int j = (int)(r.nextLong() & 0xFFL);
			this.perm[i] = this.perm[j];
			this.perm[j] = k;
		}
		// duplicate the tables so lookups past 255 need no wrap-around
		for (i = 0; i < 258; i++) {
			// i runs to 257, so slots 512 and 513 receive perm[0] and perm[1], which were already
			// copied into 256 and 257.
			this.perm[i + 256] = this.perm[i];
			this.grad1[i + 256] = this.grad1[i];
			for (int j = 0; j < 2; j++)
				this.grad2[i + 256][j] = this.grad2[i][j];
		}
	}

	public double noise1D(double x) {
		// For x ≥ −256, s is non-negative and (int)s is its floor; for example x = 1.25 gives i0 =
		// 1, i1 = 2, s = 0.25 and w = 0.15625.
		double s = x + 256.0D;
		int i = (int)s;
		int i0 = i & 0xFF;
		// + binds tighter than &, so a cell at 255 wraps its right neighbour to 0.
		int i1 = i0 + 1 & 0xFF;
		s -= i;
		double w = fade(s);
		// Each corner's slope is multiplied by the offset to that corner, so the result is 0 at
		// every integer x.
		return lerp(w, this.grad1[this.perm[i0]] * s, this.grad1[this.perm[i1]] * (s - 1.0D));
	}

	public double noise2D(double x, double y) {
		double s = x + 256.0D;
		int i = (int)s;
		int i0 = i & 0xFF;
		int i1 = i0 + 1 & 0xFF;
		double x0 = s - i;
		double x1 = x0 - 1.0D;
		s = y + 256.0D;
		int j = (int)s;
		int j0 = j & 0xFF;
		int j1 = j0 + 1 & 0xFF;
		double y0 = s - j;
		double y1 = y0 - 1.0D;
		// Corner hashes are perm[perm[xCell] + yCell]; the four gradient dot products with (x0|x1,
		// y0|y1) are blended along x by u, then along y by v.
		i = this.perm[i0];
		i1 = this.perm[i1];
		int ai = this.perm[i + j0];
		int ai1 = this.perm[i1 + j0];
		int i2 = this.perm[i + j1];
		int j2 = this.perm[i1 + j1];
		double u = fade(x0);
		double v = fade(y0);
		return lerp(v, lerp(u, this.grad2[ai][0] * x0 + y0 * this.grad2[ai][1], this.grad2[ai1][0] * x1 + y0 * this.grad2[ai1][1]),
				lerp(u, x0 * this.grad2[i2][0] + y1 * this.grad2[i2][1], x1 * this.grad2[j2][0] + y1 * this.grad2[j2][1]));
	}

	/**
	 * Random with the same seed repeats its sequence, so reseeding with an equal value rebuilds
	 * identical tables.
	 */
	public void setSeed(int seed) {
		initialize(seed);
	}
}
