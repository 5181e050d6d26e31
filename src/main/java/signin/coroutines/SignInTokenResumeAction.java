package signin.coroutines;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the token screen resumes: a 6-digit code on the clipboard that was not taken before
 * becomes the token, and is remembered so that it is taken only once.
 */
public final class SignInTokenResumeAction extends Lambda implements Function0 {
    public final SignInTokenPresenterImpl presenter;

    public SignInTokenResumeAction(SignInTokenPresenterImpl signInTokenPresenterImpl) {
        super(0);
        this.presenter = signInTokenPresenterImpl;
    }

    @Override
    public Object invoke() {
        // The holder is built from the ClipboardManager, which may be absent.
        ClipboardManager clipboard = presenter.dialogHelper == null ? null : (ClipboardManager) presenter.dialogHelper.value;
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return Unit.INSTANCE;
        }
        CharSequence text = clip.getItemAt(0).getText();
        String code = text == null ? null : text.toString().trim();
        if (code == null || !code.matches("\\d{6}")) {
            return Unit.INSTANCE;
        }
        SignInTokenPresenterContract model = presenter.getModel();
        Set<String> copied = model.getAlreadyCopiedTokens().getValue();
        if (copied != null && copied.contains(code)) {
            return Unit.INSTANCE;
        }
        Set<String> updated = copied == null ? new LinkedHashSet<>() : new LinkedHashSet<>(copied);
        updated.add(code);
        model.setAlreadyCopiedTokens(updated);
        model.setToken(code);
        return Unit.INSTANCE;
    }
}
