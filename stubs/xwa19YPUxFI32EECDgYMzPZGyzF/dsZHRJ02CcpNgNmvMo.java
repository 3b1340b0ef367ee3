// Stand-in for an obfuscated class of the Appodeal consent library that its lambdas wrap. Its role
// is not known, so it and its wrapper only hold what they are given.
package xwa19YPUxFI32EECDgYMzPZGyzF;

public class dsZHRJ02CcpNgNmvMo {
    public static final class KggCEQbJbjx9Xd9Fs<T> {
        public final dsZHRJ02CcpNgNmvMo target;

        public KggCEQbJbjx9Xd9Fs(dsZHRJ02CcpNgNmvMo target) {
            this.target = target;
        }
    }
}
