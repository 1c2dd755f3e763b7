/*
 * Pins which strings the card validator accepts: thirteen digits with the leading 17 and a
 * matching final digit. A changed last digit, another prefix, a wrong length, a letter or an empty
 * string is rejected.
 */
package be.pelvitra.application.opening;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardValidatorTest {

    @Test
    public void onlyAClubPrefixWithItsCheckDigitsIsACard() {
        assertTrue(CardValidator.INSTANCE.isValidCard("1712345678946"));
        assertTrue(CardValidator.INSTANCE.isValidCard("1700000900082"));
        // These are the same digits as the first valid card except the last one, so the final
        // digit is checked.
        assertFalse(CardValidator.INSTANCE.isValidCard("1712345678940"));
        assertFalse(CardValidator.INSTANCE.isValidCard("1812345678945"));
        assertFalse(CardValidator.INSTANCE.isValidCard("171234567894"));
        assertFalse(CardValidator.INSTANCE.isValidCard("17123456a8946"));
        // Empty input gives false rather than an exception.
        assertFalse(CardValidator.INSTANCE.isValidCard(""));
    }
}
