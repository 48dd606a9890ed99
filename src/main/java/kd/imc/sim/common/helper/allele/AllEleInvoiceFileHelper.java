/*
 * Appends one bank line to a remark buffer: the prefix, the bank and, if present, the account.
 * Nothing is appended when both the bank and the account are null or empty.
 */
package kd.imc.sim.common.helper.allele;

/**
 * Helpers for the remark text of all-electronic invoices.
 */
public class AllEleInvoiceFileHelper {

    /**
     * 备注追加开户银行及银行账号，两者都为空时不追加
     */
    public static void setBankInfoToRemark(StringBuffer remark, String bank, String account, String prefix){
        boolean noBank = bank == null || bank.isEmpty();
        boolean noAccount = account == null || account.isEmpty();
        if (noBank && noAccount) {
            return;
        }
        // Reached when at least one of bank or account is present. The bank part is always written
        // and the account part only when it exists.
        remark.append(prefix).append("开户银行：").append(bank);
        if (!noAccount) {
            remark.append("；银行账号：").append(account);
        }
        // Each appended entry ends its own line, so entries stack line by line in the remark.
        remark.append(System.lineSeparator());
    }
}
