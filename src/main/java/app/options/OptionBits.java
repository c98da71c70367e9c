/*
 * Keeps option flags as an int bit mask and checks them against a mask supplied by the subclass.
 * The constructor and setBits check the bits, call the applyOptions hook, then store them.
 * setOption skips that check. Equality and hash code depend only on the bits.
 */
package app.options;

import com.adobe.xmp.XMPException;

import java.util.Map;

public abstract class OptionBits {
    private int bits = 0;
    private Map extras = null;

    public OptionBits() {
    }

    public OptionBits(int options) throws XMPException {
        // The options are checked twice, here and again in setBits, so applyOptions also runs
        // twice.
        this.checkOptions(options);
        this.setBits(options);
    }

    private void checkOptions(int options) throws XMPException {
        // For example, with mask 0x3 and options 0x5, invalid is 0x4, reported as "The option
        // bit(s) 0x4 are invalid!" with code 103.
        int invalid = ~this.getSupportedMask() & options;
        if (invalid != 0) {
            throw new XMPException("The option bit(s) 0x" + Integer.toHexString(invalid) + " are invalid!", 103);
        } else {
            // Runs before the bits are stored, so an exception here leaves bits unchanged.
            this.applyOptions(options);
        }
    }

    protected void applyOptions(int options) throws XMPException {
    }

    protected boolean hasOption(int option) {
        // True if any bit of option is set, so 0x6 passes when only 0x2 is on.
        return (option & this.bits) != 0;
    }

    public int getBits() {
        return this.bits;
    }

    protected abstract int getSupportedMask();

    @Override
    public boolean equals(Object other) {
        // Compares only the bits, so two different subclasses holding the same value are equal.
        return other instanceof OptionBits && this.getBits() == ((OptionBits)other).getBits();
    }

    /**
     * Skips checkOptions and applyOptions, so unsupported bits can be set this way.
     */
    public void setOption(int option, boolean enabled) {
        if (enabled) {
            this.bits |= option;
        } else {
            this.bits &= ~option;
        }

    }

    public void setBits(int options) throws XMPException {
        this.checkOptions(options);
        this.bits = options;
    }

    @Override
    public int hashCode() {
        return this.getBits();
    }

    @Override
    public String toString() {
        return "0x" + Integer.toHexString(this.bits);
    }
}
