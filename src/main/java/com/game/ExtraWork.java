/*
 * Deals values 0 to 51 as four blocks of 13: the returned list starts with four random picks per
 * block, in block order, then the other 36 shuffled. Its lists are static and cleared per call, so
 * the next call refills a returned list.
 */
package com.game;

import java.util.ArrayList;
import java.util.Collections;

public class ExtraWork {
	private static ArrayList<Integer> alorig = new ArrayList<Integer>();
	private static ArrayList<Integer> altemp = new ArrayList<Integer>();
	private static ArrayList<Integer> aleach = new ArrayList<Integer>();
	private static ArrayList<Integer> aleach2 = new ArrayList<Integer>();

	public static ArrayList<Integer> getAtLeastOneCardEachParent() {
		alorig.clear();
		altemp.clear();
		aleach.clear();
		aleach2.clear();
		for (int i = 0; i < 4; i++) {

			for (int j = 0; j < 13; j++) {
				// Block i covers i*13 to i*13+12, e.g. block 2 is 26 to 38.
				altemp.add(i * 13 + j);

			}
			Collections.shuffle(altemp);

			for (int a = 0; a < 4; a++) {

				aleach.add(altemp.get(0));
				altemp.remove(altemp.indexOf(altemp.get(0)));

			}
			System.out.println(" each " + aleach);
			System.out.println("temp " + altemp);
			for (int a = 0; a < aleach.size(); a++) {
				aleach2.add(aleach.get(a));
			}
			for (int a = 0; a < altemp.size(); a++) {
				alorig.add(altemp.get(a));
			}
			altemp.clear();
			aleach.clear();
			System.out.println(" aloriginal " + alorig);
		}
		System.out.println(" aleach2   " + aleach2);
		Collections.shuffle(alorig);
		for (int a = 0; a < aleach2.size(); a++) {
			// Index a puts the 16 picks at positions 0 to 15, ahead of the shuffled rest.
			alorig.add(a, aleach2.get(a));
			System.out.println();
		}

		System.out.println(" finally  " + alorig);
		return alorig;

	}
}
