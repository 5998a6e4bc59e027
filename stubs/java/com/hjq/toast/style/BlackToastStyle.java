// Stand-in for the hjq Toaster black toast style (the plain Android toast look).
package com.hjq.toast.style;

public class BlackToastStyle {
}
