/*
 * Checks Calculator's scoring and Result's title casing on instances made with new, with no screen
 * started, so only methods that need no views are called. The checks cover the score range,
 * case-insensitivity, how calc picks a scorer by type and its fallback value.
 */
package com.melrorio.love.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the score and the result text rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {
	private final Calculator calculator = new Calculator();

	@Test
	public void scoresStayInRangeAndScoresAndTraitsIgnoreCase() {
		// One letter, mixed case and a long hyphenated name probe the range limits.
		String[] names = {"a", "AnnaBen", "Maximilian-Alexander-von-Hohenberg"};
		for (String name : names) {
			for (int score : new int[] {calculator.calcFM(name), calculator.calcFF(name), calculator.calcMM(name)}) {
				// Scores are kept in 0 to 1000, which the screens show divided by 10 as a
				// percentage.
				assertTrue(name + " gives " + score, score >= 0 && score <= 1000);
			}
			assertEquals(calculator.calcFM(name), calculator.calcFM(name.toLowerCase()));
			assertEquals(calculator.calcFF(name), calculator.calcFF(name.toLowerCase()));
			assertEquals(calculator.calcMM(name), calculator.calcMM(name.toLowerCase()));
			assertEquals(calculator.calcSingleName(name), calculator.calcSingleName(name.toLowerCase()));
		}
	}

	@Test
	public void mmScoresByCalcMMAndUnknownTypeGives420() {
		// calc reads these fields, so they must be set before it is called.
		calculator.stext1 = "anna";
		calculator.stext2 = "ben";
		calculator.type = "MM";
		assertEquals(calculator.calcMM("annaben"), calculator.calc(), 0);
		calculator.type = "XY";
		// A type that is none of FM, FF or MM falls back to a fixed 420.
		assertEquals(420, calculator.calc(), 0);
	}

	@Test
	public void titleCaseUppercasesFirstLetterAndNamesEmptyNoName() {
		Result result = new Result();
		// Only the first letter changes; the rest keeps its case.
		assertEquals("AnNA", result.toTitleCase("anNA"));
		assertEquals("NoName", result.toTitleCase(""));
	}
}
