/*
 * Classifies the views of an Android AssistStructure for autofill. parseStructure flattens every
 * window's view tree in depth-first pre-order through collectNodes, then scans that list once. The
 * first match wins for each role: password, new-password, username, focused editable, login button
 * and a non-blank web domain. The checks combine autofill hints, InputType bits, HTML attributes
 * and keyword matches against lowercased text from getHintText or getSearchText. The results and a
 * diagnostic report go into PartialParsedFields, which parse turns into a ParsedAutofillForm or a
 * failure callback. The checks keep no state; the only shared data are the static keyword sets.
 */
package autofill;

import android.annotation.SuppressLint;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.text.InputType;
import android.util.Pair;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutofillStructureParser {
    /**
     * Shared instance, used by parseStructure when describing candidates; the class holds no
     * mutable state, so one instance serves every call.
     */
    @NotNull
    public static final AutofillStructureParser INSTANCE = new AutofillStructureParser();

    /**
     * 包含的用户名输入框特征
     */
    @NotNull
    public static final Set<String> usernameHints = SetsKt.setOf("email", "phone", "username", "\u624b\u673a",
            "\u90ae\u7bb1", "\u8d26\u53f7", "\u7528\u6237\u540d");

    /**
     * 包含的密码输入框特征
     */
    @NotNull
    public static final Set<String> passwordHints = SetsKt.setOf("password", "passcode", "pass word", "pswd", "pwd",
            "\u5bc6\u7801", "\u8f93\u5165\u5bc6\u7801");

    /**
     * 包含的新密码输入框特征
     */
    @NotNull
    public static final Set<String> newPasswordHints = SetsKt.setOf("newpassword", "new_password", "new-password",
            "new password");

    /**
     * 包含的搜索输入框特征
     */
    @NotNull
    public static final Set<String> searchHints = SetsKt.setOf("search", "find", "recipient", "filter", "query",
            "\u641c\u7d22", "\u67e5\u627e");

    /**
     * 包含的登录按钮文字特征
     */
    @NotNull
    public static final Set<String> loginTexts = SetsKt.setOf("\u767b\u5f55", "\u767b\u5165", "sign in", "signin",
            "log in", "login", "submit");

    /**
     * 包含的登录按钮ID特征
     */
    @NotNull
    public static final Set<String> loginButtonIds = SetsKt.setOf("btn_login", "btn_signin", "btn_submit",
            "login_btn", "submit_btn", "loginBtn", "submitBtn", "signInBtn", "login_button", "submit_button");

    /**
     * 包含的OTP输入框特征
     */
    @NotNull
    public static final Set<String> otpHints = SetsKt.setOf("otp", "one time", "verification", "verify code",
            "sms code", "auth code", "\u9a8c\u8bc1\u7801", "\u6821\u9a8c\u7801", "\u52a8\u6001\u7801",
            "\u77ed\u4fe1\u7801");

    public AutofillStructureParser() {
        super();
    }

    /**
     * 用于判断搜索框的文字（不含类名）
     */
    public final String getSearchText(AssistStructure.ViewNode node) {
        // Builds the HTML part as the tag followed by " name=value" for each attribute, with nulls
        // written as empty. For example, tag "input" with attributes (type, text) and (name, q)
        // gives "input type=text name=q".
        ViewStructure.HtmlInfo htmlInfo = node.getHtmlInfo();
        StringBuilder htmlText = new StringBuilder();
        if (htmlInfo != null) {
            String tag = htmlInfo.getTag();
            htmlText.append(tag == null ? "" : tag);
            List<Pair<String, String>> attributes = htmlInfo.getAttributes();
            if (attributes != null) {
                for (Pair<String, String> attribute : attributes) {
                    htmlText.append(' ');
                    String name = attribute.first;
                    htmlText.append(name != null ? name : "");
                    htmlText.append('=');
                    String value = attribute.second;
                    htmlText.append(value != null ? value : "");
                }
            }
        }
        CharSequence text = node.getText();
        CharSequence contentDescription = node.getContentDescription();
        // listOfNotNull drops missing id, hint, text or description. The HTML string is always
        // added, even when empty, so the joined result can end with a space; that is harmless for
        // contains() matching.
        List<String> parts = CollectionsKt.listOfNotNull(node.getIdEntry(), node.getHint(),
                text != null ? text.toString() : null,
                contentDescription != null ? contentDescription.toString() : null, htmlText.toString());
        // Lowercasing with Locale.ROOT keeps keyword matching independent of the device language.
        // The class name is left out here, so a widget's class name alone cannot make a field look
        // like a search box.
        return String.join(" ", parts).toLowerCase(Locale.ROOT);
    }

    /**
     * 用于匹配输入框特征的文字（含类名）
     */
    public final String getHintText(AssistStructure.ViewNode node) {
        // Same assembly as getSearchText, but the class name is added before the HTML text, so
        // class names also take part in the password, username, OTP and new-password keyword
        // matches.
        ViewStructure.HtmlInfo htmlInfo = node.getHtmlInfo();
        StringBuilder htmlText = new StringBuilder();
        if (htmlInfo != null) {
            String tag = htmlInfo.getTag();
            htmlText.append(tag == null ? "" : tag);
            List<Pair<String, String>> attributes = htmlInfo.getAttributes();
            if (attributes != null) {
                for (Pair<String, String> attribute : attributes) {
                    htmlText.append(' ');
                    String name = attribute.first;
                    htmlText.append(name != null ? name : "");
                    htmlText.append('=');
                    String value = attribute.second;
                    htmlText.append(value != null ? value : "");
                }
            }
        }
        CharSequence text = node.getText();
        CharSequence contentDescription = node.getContentDescription();
        List<String> parts = CollectionsKt.listOfNotNull(node.getIdEntry(), node.getHint(),
                text != null ? text.toString() : null,
                contentDescription != null ? contentDescription.toString() : null, node.getClassName(),
                htmlText.toString());
        return String.join(" ", parts).toLowerCase(Locale.ROOT);
    }

    /**
     * 获得节点的值
     */
    public final String getValue(AssistStructure.ViewNode node) {
        // A null node gives null; parseStructure relies on this when no username or password node
        // was found.
        if (node == null) {
            return null;
        }
        // A text autofill value takes priority. If it is present but blank, the method returns
        // null without falling back to getText. For example, "  abc " gives "abc", and "   " gives
        // null.
        AutofillValue autofillValue = node.getAutofillValue();
        if (autofillValue != null && autofillValue.isText()) {
            CharSequence textValue = autofillValue.getTextValue();
            if (textValue != null) {
                String trimmed = StringsKt.trim((CharSequence) textValue.toString()).toString();
                if (trimmed.length() > 0) {
                    return trimmed;
                }
            }
            return null;
        }
        CharSequence text = node.getText();
        if (text != null) {
            String trimmed = StringsKt.trim((CharSequence) text.toString()).toString();
            if (trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    public final boolean isEditableNode(AssistStructure.ViewNode node) {
        // A text-typed autofill value alone makes the node editable, whatever its input type.
        AutofillValue autofillValue = node.getAutofillValue();
        if (autofillValue != null && autofillValue.isText()) {
            return true;
        }
        // 输入类型：1 文本，2 数字，3 电话
        int inputClass = node.getInputType() & InputType.TYPE_MASK_CLASS;
        // Only the class bits (TYPE_MASK_CLASS) are compared, so variations and flags do not
        // matter. Views with no input type fall through to isField, which looks at the class name.
        return inputClass == InputType.TYPE_CLASS_TEXT || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_NUMBER || isField(node);
    }

    public final boolean isField(AssistStructure.ViewNode node) {
        // A missing class name is treated as empty, which never counts as a field.
        String className = node.getClassName();
        String lowerClassName = className != null ? className.toLowerCase(Locale.ROOT) : null;
        if (lowerClassName == null) {
            lowerClassName = "";
        }
        if (lowerClassName.length() == 0) {
            return false;
        }
        // Substring matching on the lowercased class name covers framework and library subclasses
        // such as AppCompatEditText or TextInputEditText.
        if (!lowerClassName.contains("edittext") && !lowerClassName.contains("textfield")
                && !lowerClassName.contains("textinput") && !lowerClassName.contains("autocompletetextview")) {
            return false;
        }
        // The node must also carry some describing text or an autofill id to count as a field.
        return !StringsKt.isBlank(getHintText(node)) || node.getAutofillId() != null;
    }

    public final boolean isLoginButtonNode(AssistStructure.ViewNode node) {
        // Only button-like or text-view classes are considered, so a MaterialButton or an
        // AppCompatTextView qualifies, but a layout does not.
        String className = node.getClassName();
        String lowerClassName = className != null ? className.toLowerCase(Locale.ROOT) : null;
        if (lowerClassName == null) {
            lowerClassName = "";
        }
        if (!lowerClassName.contains("button") && !lowerClassName.contains("textview")) {
            return false;
        }
        CharSequence text = node.getText();
        String lowerText = text != null
                ? StringsKt.trim((CharSequence) text.toString()).toString().toLowerCase(Locale.ROOT) : null;
        if (lowerText == null) {
            lowerText = "";
        }
        CharSequence contentDescription = node.getContentDescription();
        String lowerDescription = contentDescription != null
                ? StringsKt.trim((CharSequence) contentDescription.toString()).toString().toLowerCase(Locale.ROOT)
                : null;
        if (lowerDescription == null) {
            lowerDescription = "";
        }
        String idEntry = node.getIdEntry();
        String lowerId = idEntry != null ? idEntry.toLowerCase(Locale.ROOT) : null;
        if (lowerId == null) {
            lowerId = "";
        }
        // Text and content description must equal a login phrase exactly after trimming and
        // lowercasing. So "Log In" matches "log in", but "Log in now" does not.
        for (String loginText : loginTexts) {
            if (loginText.equals(lowerText) || loginText.equals(lowerDescription)) {
                return true;
            }
        }
        // Ids match by substring, and both sides are lowercased. For example, "main_btn_login_2"
        // contains "btn_login", and the entry "loginBtn" becomes "loginbtn" before the comparison.
        for (String buttonId : loginButtonIds) {
            if (lowerId.contains(buttonId.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    public final boolean isNewPasswordField(AssistStructure.ViewNode node) {
        // Autofill hints are lowercased before matching, so "newPassword" becomes "newpassword"
        // and matches that keyword.
        String[] autofillHints = node.getAutofillHints();
        List<String> hints;
        if (autofillHints != null) {
            hints = new ArrayList<>(autofillHints.length);
            for (String hint : autofillHints) {
                hints.add(hint.toLowerCase(Locale.ROOT));
            }
        } else {
            hints = Collections.emptyList();
        }
        for (String hint : hints) {
            for (String keyword : newPasswordHints) {
                if (hint.contains(keyword)) {
                    return true;
                }
            }
        }
        // With no matching autofill hint, the same keywords are searched in the combined id, hint,
        // text, description, class and HTML text. For example, an id of "new_password" matches
        // here.
        String hintText = getHintText(node);
        for (String keyword : newPasswordHints) {
            if (hintText.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isOtpField(AssistStructure.ViewNode node) {
        // Substring match over the hint text: an id such as "et_verification" contains
        // "verification" and counts as an OTP field.
        String hintText = getHintText(node);
        for (String keyword : otpHints) {
            if (hintText.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NewApi")
    public final boolean isPasswordField(AssistStructure.ViewNode node) {
        // Any lowercased autofill hint containing "password" returns true at once. This includes
        // "newPassword", and because parseStructure tests this method before isNewPasswordField,
        // such a field is taken as the password node.
        String[] autofillHints = node.getAutofillHints();
        List<String> hints;
        if (autofillHints != null) {
            hints = new ArrayList<>(autofillHints.length);
            for (String hint : autofillHints) {
                hints.add(hint.toLowerCase(Locale.ROOT));
            }
        } else {
            hints = Collections.emptyList();
        }
        for (String hint : hints) {
            if (hint.contains("password")) {
                return true;
            }
        }
        // For web views, only the first attribute whose lowercased name is "type" is read, and its
        // value is compared case-insensitively with "password".
        ViewStructure.HtmlInfo htmlInfo = node.getHtmlInfo();
        if (htmlInfo != null && "input".equals(htmlInfo.getTag())) {
            List<Pair<String, String>> attributes = htmlInfo.getAttributes();
            Pair<String, String> typeAttribute = null;
            if (attributes != null) {
                for (Pair<String, String> attribute : attributes) {
                    Object name = attribute.first;
                    String lowerName = name instanceof String ? ((String) name).toLowerCase(Locale.ROOT) : null;
                    if ("type".equals(lowerName)) {
                        typeAttribute = attribute;
                        break;
                    }
                }
            }
            // A missing value, or no type attribute at all, gives null, which never equals
            // "password".
            String typeValue = typeAttribute != null ? typeAttribute.second : null;
            String lowerType = typeValue != null ? typeValue.toLowerCase(Locale.ROOT) : null;
            if ("password".equals(lowerType)) {
                return true;
            }
        }
        // 变体（0xff0）：0x80 文本密码，0xe0 网页密码，0x90 可见密码；0x12 数字类的数字密码
        if ((node.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD
                && (node.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                && (node.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                && (node.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                        != (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            // When the input type has no password variation, a password keyword in the hint text
            // is needed. Even then, a field that also looks like search or OTP is rejected. For
            // example, a plain text field with id "pwd" gives true unless its text also holds a
            // search or OTP keyword.
            String hintText = getHintText(node);
            for (String keyword : passwordHints) {
                if (hintText.contains(keyword)) {
                    // Any single keyword hit decides, so the remaining password keywords are not
                    // checked.
                    return !isSearchField(node) && !isOtpField(node);
                }
            }
            return false;
        }
        // 多行输入框不是密码框
        if ((node.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
            return false;
        }
        // A real password variation still loses to search and OTP detection. For example,
        // inputType 0x81 (text class, password variation 0x80) with hint "verification code"
        // returns false.
        if (isSearchField(node)) {
            return false;
        }
        return !isOtpField(node);
    }

    public final boolean isSearchField(AssistStructure.ViewNode node) {
        // Uses the text without the class name; any search keyword found as a substring, such as
        // "search" in an id "search_bar", marks the field.
        String searchText = getSearchText(node);
        for (String keyword : searchHints) {
            if (searchText.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isUsernameField(AssistStructure.ViewNode node) {
        // Search and OTP fields are excluded first, so a search box hinted "email" is never taken
        // as a username.
        if (isSearchField(node)) {
            return false;
        }
        if (isOtpField(node)) {
            return false;
        }
        String[] autofillHints = node.getAutofillHints();
        List<String> hints;
        if (autofillHints != null) {
            hints = new ArrayList<>(autofillHints.length);
            for (String hint : autofillHints) {
                hints.add(hint.toLowerCase(Locale.ROOT));
            }
        } else {
            hints = Collections.emptyList();
        }
        // Autofill hints are lowercased, and any hint containing one of the listed words accepts
        // the field before input types are examined.
        for (String hint : hints) {
            if (hint.contains("username") || hint.contains("emailAddress") || hint.contains("email")
                    || hint.contains("phone")) {
                return true;
            }
        }
        // 0xd0 网页邮箱，0x20 邮箱，3 电话
        if ((node.getInputType() & InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
                == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
            return true;
        }
        if ((node.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            return true;
        }
        if ((node.getInputType() & InputType.TYPE_CLASS_PHONE) == InputType.TYPE_CLASS_PHONE) {
            return true;
        }
        // The last resort is keyword matching over the full hint text, including the class name
        // and HTML attributes.
        String hintText = getHintText(node);
        for (String keyword : usernameHints) {
            if (hintText.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public final ParsedAutofillForm parse(@NotNull AssistStructure structure) {
        // Without a callback, a structure that fails validation just yields null.
        return parse(structure, null);
    }

    @SuppressLint("NewApi")
    @Nullable
    public final ParsedAutofillForm parse(@NotNull AssistStructure structure,
            @Nullable Function1<? super String, Unit> onFailure) {
        // Null here means the structure has no activity component or package name; the callback is
        // not invoked in that case.
        PartialParsedFields fields = parseStructure(structure);
        if (fields == null) {
            return null;
        }
        // On an invalid result, the callback receives the diagnostic report before null is
        // returned.
        if (!fields.isValid()) {
            if (onFailure != null) {
                onFailure.invoke(fields.getReport());
            }
            return null;
        }
        return new ParsedAutofillForm(fields.getPackageName(), fields.getWebDomain(),
                fields.getUsernameAutofillId(), fields.getPasswordAutofillId(), fields.getNewPasswordAutofillId(),
                fields.getFocusedAutofillId(), fields.getUsernameValue(), fields.getPasswordValue(),
                fields.getLoginButtonAutofillId(), fields.getLoginButtonAutofillType());
    }

    @SuppressLint("NewApi")
    @Nullable
    public final PartialParsedFields parseWithReason(@NotNull AssistStructure structure) {
        // An invalid result is still returned, so the caller checks isValid and reads the report
        // itself, unlike parse, which discards it.
        PartialParsedFields fields = parseStructure(structure);
        if (fields == null) {
            return null;
        }
        // An invalid result is returned too: its report holds the reason.
        if (!fields.isValid()) {
            return fields;
        }
        return fields;
    }

    /**
     * 解析服务给过来的小东西(AssistStructure)，会遍历所有文字输入框或按钮
     * 然后对用户名、密码输入框和登录按钮进行分类，保存到
     * [PartialParsedFields]
     * 中
     */
    @SuppressLint("NewApi")
    public final PartialParsedFields parseStructure(AssistStructure structure) {
        // Without the owning activity and its package there is nothing to attach the result to, so
        // parsing stops with null.
        ComponentName activityComponent = structure.getActivityComponent();
        if (activityComponent == null) {
            return null;
        }
        String packageName = activityComponent.getPackageName();
        if (packageName == null) {
            return null;
        }
        // Windows are visited in index order and each tree in pre-order. This order decides which
        // node counts as the first match for each role and what "before the password" means in the
        // fallback below.
        List<AssistStructure.ViewNode> nodes = new ArrayList<>();
        int windowNodeCount = structure.getWindowNodeCount();
        for (int i = 0; i < windowNodeCount; i++) {
            AssistStructure.ViewNode rootViewNode = structure.getWindowNodeAt(i).getRootViewNode();
            collectNodes(rootViewNode, nodes);
        }
        List<AssistStructure.ViewNode> editableNodes = new ArrayList<>();
        AssistStructure.ViewNode usernameNode = null;
        String webDomain = null;
        AssistStructure.ViewNode passwordNode = null;
        AssistStructure.ViewNode focusedNode = null;
        AssistStructure.ViewNode loginButtonNode = null;
        AssistStructure.ViewNode newPasswordNode = null;
        // A single pass fills every role. Each role keeps its first match, and later matches are
        // ignored.
        for (AssistStructure.ViewNode node : nodes) {
            // The first non-blank web domain wins, lowercased. Blank or null values leave the
            // search open for later nodes.
            if (webDomain == null || StringsKt.isBlank(webDomain)) {
                String nodeWebDomain = node.getWebDomain();
                webDomain = nodeWebDomain != null ? nodeWebDomain.toLowerCase(Locale.ROOT) : null;
            }
            // Editable nodes go to the candidate list and are never tested as login buttons,
            // because every editable branch ends in continue.
            if (isEditableNode(node)) {
                editableNodes.add(node);
                // Focus is recorded before classification, so a focused password or username field
                // is also reported as the focused node.
                if (focusedNode == null && node.isFocused()) {
                    focusedNode = node;
                }
                // The order password, then new-password, then username, with continue after each
                // hit, gives each node at most one role. The first password field is therefore
                // never also taken as a new-password field.
                if (passwordNode == null && isPasswordField(node)) {
                    passwordNode = node;
                    continue;
                }
                if (newPasswordNode == null && isNewPasswordField(node)) {
                    newPasswordNode = node;
                    continue;
                }
                if (usernameNode == null && isUsernameField(node)) {
                    usernameNode = node;
                }
                continue;
            }
            // Login buttons are searched only among non-editable nodes, and the first match in
            // traversal order is kept.
            if (loginButtonNode == null && isLoginButtonNode(node)) {
                loginButtonNode = node;
            }
        }
        // 没找到用户名时，取密码框前面最近的一个非密码、非搜索的输入框
        if (usernameNode == null && passwordNode != null) {
            // The password node is located among the editable candidates by autofill id. The walk
            // then goes backwards from it, skipping password and search fields. For example, with
            // editables [search, unlabeled text, password], passwordIndex is 2, index 1 is checked
            // first and becomes the username.
            int passwordIndex = -1;
            int index = 0;
            for (AssistStructure.ViewNode candidate : editableNodes) {
                if (Objects.equals(candidate.getAutofillId(), passwordNode.getAutofillId())) {
                    passwordIndex = index;
                    break;
                }
                index++;
            }
            // An index of 0 means no editable field comes before the password, and -1 means it was
            // not found; in both cases no fallback username is chosen.
            if (passwordIndex > 0) {
                List<AssistStructure.ViewNode> before = editableNodes.subList(0, passwordIndex);
                ListIterator<AssistStructure.ViewNode> iterator = before.listIterator(before.size());
                while (iterator.hasPrevious()) {
                    AssistStructure.ViewNode candidate = iterator.previous();
                    if (!isPasswordField(candidate) && !isSearchField(candidate)) {
                        usernameNode = candidate;
                        break;
                    }
                }
            }
        }
        // The report is always built, even for a valid result; parse reads it only when isValid is
        // false.
        StringBuilder builder = new StringBuilder();
        builder.append("parse failed");
        builder.append(" package=");
        builder.append(packageName);
        builder.append(" webDomain=");
        builder.append(webDomain);
        builder.append(" totalNodes=");
        builder.append(nodes.size());
        builder.append(" editableCandidates=");
        builder.append(editableNodes.size());
        builder.append(" usernameFound=");
        builder.append(usernameNode != null);
        builder.append(" passwordFound=");
        builder.append(passwordNode != null);
        builder.append(" newPasswordFound=");
        builder.append(newPasswordNode != null);
        if (!editableNodes.isEmpty()) {
            builder.append(" candidates=[");
            // At most 12 candidates are described, so a form with many inputs gives a report of
            // bounded length.
            List<AssistStructure.ViewNode> shown = editableNodes.subList(0, Math.min(12, editableNodes.size()));
            List<String> descriptions = new ArrayList<>();
            for (AssistStructure.ViewNode candidate : shown) {
                descriptions.add(INSTANCE.describeNode(candidate));
            }
            builder.append(String.join(" | ", descriptions));
            builder.append("]");
        }
        String report = builder.toString();
        // Missing roles become null autofill ids. getValue returns null for a null node, and the
        // login button type defaults to -1 when no button was found.
        return new PartialParsedFields(packageName, webDomain,
                usernameNode != null ? usernameNode.getAutofillId() : null,
                passwordNode != null ? passwordNode.getAutofillId() : null,
                newPasswordNode != null ? newPasswordNode.getAutofillId() : null,
                focusedNode != null ? focusedNode.getAutofillId() : null, getValue(usernameNode),
                getValue(passwordNode), loginButtonNode != null ? loginButtonNode.getAutofillId() : null,
                loginButtonNode != null ? loginButtonNode.getAutofillType() : -1, report);
    }

    public final String describeNode(AssistStructure.ViewNode node) {
        // Every absent property prints as "-", so each description has the same id, hint, class,
        // inputType, desc, hasText and autofillHints layout.
        StringBuilder builder = new StringBuilder().append("id=");
        String idEntry = node.getIdEntry();
        builder.append(idEntry == null ? "-" : idEntry).append(",hint=");
        String hint = node.getHint();
        builder.append(hint == null ? "-" : hint).append(",class=");
        String className = node.getClassName();
        builder.append(className == null ? "-" : className).append(",inputType=").append(node.getInputType())
                .append(",desc=");
        CharSequence contentDescription = node.getContentDescription();
        builder.append(contentDescription == null ? "-" : contentDescription).append(",hasText=");
        CharSequence text = node.getText();
        // Only whether the node has text is written, not the text itself, so values typed into
        // fields do not appear in the report.
        builder.append(!(text == null || text.length() == 0)).append(",autofillHints=");
        String hintList = "-";
        String[] autofillHints = node.getAutofillHints();
        if (autofillHints != null) {
            hintList = String.join(",", autofillHints);
        }
        return builder.append(hintList).toString();
    }

    /**
     * 扁平化整颗节点树
     */
    public final void collectNodes(AssistStructure.ViewNode node, List<AssistStructure.ViewNode> nodes) {
        // The parent is added before its children, giving depth-first pre-order. Recursion depth
        // equals the depth of the view tree.
        nodes.add(node);
        int childCount = node.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AssistStructure.ViewNode child = node.getChildAt(i);
            collectNodes(child, nodes);
        }
    }
}
