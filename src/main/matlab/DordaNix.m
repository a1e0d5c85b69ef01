function [r, p] = DordaNix(x, y)
% DORDANIX Pearson's correlation coefficient r of the series x and y, and its p-value p.
% A series given as text, as the command line gives it, is read as numbers.
if ischar(x)
    x = str2num(x);
end
if ischar(y)
    y = str2num(y);
end
[R, P] = corrcoef(x, y);
r = R(1, 2);
p = P(1, 2);
end
