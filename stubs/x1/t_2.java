// Stand-in for Flutter's ActivityResultListener under its renamed name.
package x1;

import android.content.Intent;

public interface t_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
